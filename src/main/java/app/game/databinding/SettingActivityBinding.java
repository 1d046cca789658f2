/*
 * Bundles the settings screen's number size, quiz count and dark mode choices, plus its save and
 * close buttons. SettingActivity builds it from findViewById results and checks the controls that
 * match the stored setting.
 */
package app.game.databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.RadioButton;

/**
 * Holds the settings screen's views so callers skip repeated lookups. Every field is set once in
 * the constructor and never reassigned, and nothing here checks for null.
 */
public final class SettingActivityBinding {
    public final ScrollView rootLayout;
    public final RadioButton radioNumberSize1;
    public final RadioButton radioNumberSize2;
    public final RadioButton radioNumberSize3;
    public final RadioButton radioNumberSize4;
    /**
     * Matches numberSize 99, the choice under which a game draws one digit count from 1 to 4 and
     * keeps it for every question.
     */
    public final RadioButton radioNumberSize99;
    public final RadioButton radioQuizCount5;
    public final RadioButton radioQuizCount10;
    public final RadioButton radioQuizCount15;
    public final CheckBox darkModeCheck;
    public final Button buttonSave;
    public final Button buttonClose;

    /**
     * The arguments are positional and mostly share a type. SettingActivity passes them in this
     * exact order, and a swap still compiles but binds the wrong radio.
     */
    public SettingActivityBinding(ScrollView rootLayout, RadioButton radioNumberSize1,
            RadioButton radioNumberSize2, RadioButton radioNumberSize3, RadioButton radioNumberSize4,
            RadioButton radioNumberSize99, RadioButton radioQuizCount5, RadioButton radioQuizCount10,
            RadioButton radioQuizCount15, CheckBox darkModeCheck, Button buttonSave,
            Button buttonClose) {
        this.rootLayout = rootLayout;
        this.radioNumberSize1 = radioNumberSize1;
        this.radioNumberSize2 = radioNumberSize2;
        this.radioNumberSize3 = radioNumberSize3;
        this.radioNumberSize4 = radioNumberSize4;
        this.radioNumberSize99 = radioNumberSize99;
        this.radioQuizCount5 = radioQuizCount5;
        this.radioQuizCount10 = radioQuizCount10;
        this.radioQuizCount15 = radioQuizCount15;
        this.darkModeCheck = darkModeCheck;
        this.buttonSave = buttonSave;
        this.buttonClose = buttonClose;
    }
}
