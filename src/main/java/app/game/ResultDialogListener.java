/*
 * Handles the OK button of the round's result dialog. It saves the round's statistics through the
 * SettingViewModel's repository in a background task. It then starts the intent it was given,
 * which AnswerSubmitListener builds for MainActivity, and finishes PlayActivity.
 */
package app.game;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import taltania.kim.mathgame.PlayActivity;

import kotlin.Unit;

public final class ResultDialogListener implements DialogInterface.OnClickListener {

    public final PlayActivity activity;
    public final Intent intent;

    public ResultDialogListener(final PlayActivity activity,
                                final Intent intent) {
        super();
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(final DialogInterface dialog, int which) {
        final PlayActivity playActivity = activity;
        final Intent resultIntent = intent;

        // ViewModelProvider returns the SettingViewModel scoped to this activity, creating one if
        // none exists yet.
        final SettingViewModel viewModel = new ViewModelProvider(playActivity).get(SettingViewModel.class);

        // Store this round's figures in the background
        final SettingRepository repository = viewModel.repository;
        // Values fill numberSize, quizCount, elapseTime, operator, correctCount and incorrectCount
        // in this order.
        new SettingRepository.DaoUpdateTask(repository.dao,
                playActivity.digitCount,
                playActivity.questionTotal,
                playActivity.elapsedSeconds,
                playActivity.mode,
                playActivity.correctCount,
                playActivity.wrongCount).execute(new Unit[0]);

        // The insert runs asynchronously, so navigation goes ahead without waiting for it to
        // finish.
        playActivity.startActivity(resultIntent);
        playActivity.finish();
    }


}
