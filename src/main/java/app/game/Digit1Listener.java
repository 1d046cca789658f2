/*
 * Handles the 1 key by passing "1" to PlayActivity's formatAnswer and putting the text that method
 * returns into the answer field.
 */
package app.game;

import android.view.View;

import app.game.databinding.PlayActivityBinding;

import taltania.kim.mathgame.PlayActivity;

public final class Digit1Listener implements View.OnClickListener {

    public final PlayActivity activity;

    public Digit1Listener(final PlayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View it) {
        final PlayActivity playActivity = activity;
        final PlayActivityBinding binding = playActivity.viewBinding;
        // setText replaces the whole field, so any earlier digits survive only through
        // formatAnswer's return value.
        binding.answerText.setText(playActivity.formatAnswer("1"));
    }


}
