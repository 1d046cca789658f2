/*
 * Resets the answer field of the PlayActivity it was built with to empty text, discarding any
 * digits typed so far.
 */
package app.game;

import android.view.View;

import app.game.databinding.PlayActivityBinding;

import taltania.kim.mathgame.PlayActivity;

public final class ClearListener implements View.OnClickListener {
    public final PlayActivity activity;

    public ClearListener(final PlayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View it) {
        final PlayActivity playActivity = activity;
        final PlayActivityBinding binding = playActivity.viewBinding;
        // Only the field text changes; the counts, history and current question stay as they are.
        binding.answerText.setText("");
    }
}
