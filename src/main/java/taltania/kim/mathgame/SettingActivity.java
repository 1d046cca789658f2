package taltania.kim.mathgame;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.game.databinding.SettingActivityBinding;

public final class SettingActivity extends AppCompatActivity {
    public SettingActivityBinding viewBinding;

    /**
     * The main screen finished itself when it opened settings, so closing opens it again.
     */
    public final void closeActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
