/*
 * Bundles the play screen's widgets into one object that a caller builds once and then reads views
 * from. These are the digit, clear and enter keys, the answer, question and progress texts, the
 * timer and an ad slot.
 */
package app.game.databinding;

import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;

/**
 * Holds the play layout's views so callers skip repeated lookups. Every field is set once in the
 * constructor and never reassigned, and nothing here checks for null.
 */
public final class PlayActivityBinding {
    public final ConstraintLayout rootLayout;
    public final AdView adView;
    public final Button button0;
    public final Button button1;
    public final Button button2;
    public final Button button3;
    public final Button button4;
    public final Button button5;
    public final Button button6;
    public final Button button7;
    public final Button button8;
    public final Button button9;
    public final Button buttonClear;
    public final Button buttonEnter;
    /**
     * The Chronometer; in Robolectric it only ticks once the window is reported shown, which the
     * tests' showWindow arranges.
     */
    public final Chronometer timer;
    public final TextView answerText;
    public final TextView textViewProgress;
    public final TextView textViewQuestion;

    /**
     * All eighteen arguments are positional and many share a type, so swapping two Buttons or two
     * TextViews still compiles and silently wires the wrong view; callers must pass them in
     * declaration order.
     */
    public PlayActivityBinding(ConstraintLayout rootLayout, AdView adView, Button button0,
            Button button1, Button button2, Button button3, Button button4, Button button5,
            Button button6, Button button7, Button button8, Button button9, Button buttonClear,
            Button buttonEnter, Chronometer timer, TextView answerText, TextView textViewProgress,
            TextView textViewQuestion) {
        this.rootLayout = rootLayout;
        this.adView = adView;
        this.button0 = button0;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.buttonClear = buttonClear;
        this.buttonEnter = buttonEnter;
        this.timer = timer;
        this.answerText = answerText;
        this.textViewProgress = textViewProgress;
        this.textViewQuestion = textViewQuestion;
    }
}
