/*
 * Shows the settings screen: it inflates activity_setting, wraps its views in a
 * SettingActivityBinding, and checks the radios and box that match the setting SettingViewModel
 * loads. It then hands the save and close buttons to listeners that hold this activity. Leaving
 * goes back to MainActivity, which the tests see as a started intent plus this screen finishing.
 */
package taltania.kim.mathgame;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.game.ActivityCloseListener;
import app.game.GameSettings;
import app.game.SettingSaveClickListener;
import app.game.SettingSaveRunnable;
import app.game.SettingViewModel;
import app.game.databinding.SettingActivityBinding;

public final class SettingActivity extends AppCompatActivity {
    public SettingActivityBinding viewBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the layout's own root comes back, which the binding casts
        // to ScrollView; a root of another type would throw ClassCastException here.
        View view = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        viewBinding = new SettingActivityBinding((ScrollView) view,
                view.findViewById(R.id.radioNumberSize1), view.findViewById(R.id.radioNumberSize2),
                view.findViewById(R.id.radioNumberSize3), view.findViewById(R.id.radioNumberSize4),
                view.findViewById(R.id.radioNumberSize99), view.findViewById(R.id.radioQuizCount5),
                view.findViewById(R.id.radioQuizCount10), view.findViewById(R.id.radioQuizCount15),
                view.findViewById(R.id.darkModeCheck), view.findViewById(R.id.buttonSave),
                view.findViewById(R.id.buttonClose));
        setContentView(view);

        // The stored setting is shown checked
        GameSettings settings = new ViewModelProvider(this).get(SettingViewModel.class).loadSetting();
        // A stored value other than 1, 2, 3, 4 or 99 matches no case and leaves every size radio
        // unchecked; the same holds below for quiz counts other than 5, 10 and 15.
        switch (settings.numberSize) {
            case 1:
                viewBinding.radioNumberSize1.setChecked(true);
                break;
            case 2:
                viewBinding.radioNumberSize2.setChecked(true);
                break;
            case 3:
                viewBinding.radioNumberSize3.setChecked(true);
                break;
            case 4:
                viewBinding.radioNumberSize4.setChecked(true);
                break;
            case 99:
                viewBinding.radioNumberSize99.setChecked(true);
                break;
        }
        switch (settings.quizCount) {
            case 5:
                viewBinding.radioQuizCount5.setChecked(true);
                break;
            case 10:
                viewBinding.radioQuizCount10.setChecked(true);
                break;
            case 15:
                viewBinding.radioQuizCount15.setChecked(true);
                break;
        }
        // Only 1 checks the box, so a stored 2 shows light mode just as 0 does.
        viewBinding.darkModeCheck.setChecked(settings.isDarkMode == 1);

        viewBinding.buttonSave.setOnClickListener(new SettingSaveClickListener(new SettingSaveRunnable(this)));
        // Close saves nothing: the settings test clicks a size, closes, and still reads the stored
        // numberSize 2.
        viewBinding.buttonClose.setOnClickListener(new ActivityCloseListener(this));
    }

    /**
     * The main screen finished itself when it opened settings, so closing opens it again.
     */
    public final void closeActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
