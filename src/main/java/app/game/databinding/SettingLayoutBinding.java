package app.game.databinding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;

/**
 * Holds the main layout's views so callers skip repeated lookups. Every field is set once in
 * the constructor and never reassigned, and nothing here checks for null.
 */
public final class SettingLayoutBinding {

    public final ConstraintLayout rootLayout;

    public final AdView adView;

    public final Button buttonDivide;

    public final Button buttonMinus;

    public final Button buttonMultiply;

    public final Button buttonPlus;

    public SettingLayoutBinding(ConstraintLayout rootLayout, AdView adView, Button buttonDivide,
            Button buttonMinus, Button buttonMultiply, Button buttonPlus) {
        this.rootLayout = rootLayout;
        this.adView = adView;
        this.buttonDivide = buttonDivide;
        this.buttonMinus = buttonMinus;
        this.buttonMultiply = buttonMultiply;
        this.buttonPlus = buttonPlus;
    }
}
