/*
 * Handles the submit button of a quiz round. It checks the typed answer against PlayActivity's
 * result, updates the correct or wrong count, and appends the answer with an O or X mark to that
 * question's history entry. It then either moves to the next question through updateQuestion or,
 * after the last one, shows a result dialog. That dialog's OK button goes to ResultDialogListener
 * with an intent for MainActivity. All round state lives in PlayActivity's public fields, which
 * this listener reads and changes.
 */
package app.game;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.game.databinding.PlayActivityBinding;

import taltania.kim.mathgame.MainActivity;
import taltania.kim.mathgame.PlayActivity;
import taltania.kim.mathgame.R;

import java.util.Objects;

public final class AnswerSubmitListener implements View.OnClickListener {
    public final PlayActivity activity;

    public AnswerSubmitListener(final PlayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View it) {
        final PlayActivity playActivity = activity;
        final PlayActivityBinding binding = playActivity.viewBinding;
        // An empty answer counts as 0
        if (binding.answerText.getText() == null || Objects.equals(activity.viewBinding.answerText.getText(), "")) {
            activity.viewBinding.answerText.setText("0");
        }

        // The text is parsed as a base-10 int, so a result of 12 with a typed "12" counts as
        // correct.
        if (playActivity.result == Integer.parseInt(activity.viewBinding.answerText.getText().toString())) {
            playActivity.correctCount++;
            // questionNumber starts at 1 but history is indexed from 0, so question 3 updates
            // history index 2, turning entry e into e + " (12, O)".
            playActivity.history.set(playActivity.questionNumber - 1, playActivity.history.get(
                    playActivity.questionNumber - 1) + " (" + activity.viewBinding.answerText.getText() + ", O)");
        } else {
            playActivity.wrongCount++;
            playActivity.history.set(playActivity.questionNumber - 1, playActivity.history.get(
                    playActivity.questionNumber - 1) + " (" + activity.viewBinding.answerText.getText() + ", X)");
        }

        playActivity.questionNumber++;
        // With questionTotal 5, answering question 5 raises questionNumber to 6, which fails this
        // test and ends the round.
        if (playActivity.questionNumber <= playActivity.questionTotal) {
            playActivity.updateQuestion();
        } else {
            Intent intent = new Intent(playActivity, MainActivity.class);
            StringBuilder messageBuilder = new StringBuilder();
            String h = "";
            int index = 0;
            int size = playActivity.history.size();

            // Joins every history entry, one per line, ahead of the correct and wrong counts and
            // the timer text.
            if (size > 0) {
                do {
                    int i = index++;
                    h = h + playActivity.history.get(i) + '\n';
                } while (index < size);
            }

            messageBuilder.append(h);
            messageBuilder.append('\n');
            messageBuilder.append(playActivity.getString(R.string.correct));
            messageBuilder.append(playActivity.correctCount);
            messageBuilder.append('\n');
            messageBuilder.append(playActivity.getString(R.string.incorrect));
            messageBuilder.append(playActivity.wrongCount);
            messageBuilder.append("\n\n");
            messageBuilder.append(activity.viewBinding.timer.getText());
            String message = messageBuilder.toString();
            // Stopping the timer before the dialog opens freezes both the shown time and the
            // elapsedSeconds value that ResultDialogListener later saves.
            activity.viewBinding.timer.stop();
            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(playActivity);
            dialogBuilder.setTitle(R.string.resultTitle);
            dialogBuilder.setMessage(message);
            final ResultDialogListener dialogListener = new ResultDialogListener(playActivity, intent);
            dialogBuilder.setPositiveButton(R.string.ok, dialogListener);
            dialogBuilder.create().show();
        }
    }
}
