package app.game.databinding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;

/**
 * Holds the settings layout's views so callers skip repeated lookups. Every field is set once in
 * the constructor and never reassigned, and nothing here checks for null.
 */
public final class SettingLayoutBinding {

    public final ConstraintLayout rootLayout;

    public final AdView adView;

    public final Button buttonOne;

    public final Button buttonTwo;

    public final Button buttonThree;

    public final Button buttonFour;

    public SettingLayoutBinding(ConstraintLayout rootLayout, AdView adView, Button buttonOne,
            Button buttonTwo, Button buttonThree, Button buttonFour) {
        this.rootLayout = rootLayout;
        this.adView = adView;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
    }
}
