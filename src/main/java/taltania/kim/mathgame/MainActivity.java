/*
 * Main menu screen: reads the stored setting through SettingViewModel to choose light or dark
 * mode, then binds the ad view and four operator buttons. Each button gets its own mode listener
 * and ads are started. The options menu opens SettingActivity and closes this screen.
 */
package taltania.kim.mathgame;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdView;

import app.game.AdInitializer;
import app.game.MainMode1Listener;
import app.game.MainMode2Listener;
import app.game.MainMode3Listener;
import app.game.MainMode4Listener;
import app.game.SettingViewModel;
import app.game.databinding.SettingLayoutBinding;

public final class MainActivity extends AppCompatActivity {
    public SettingLayoutBinding binding;
    public static final int DEFAULT_REQUEST_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SettingViewModel viewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        // Only a value of 1 selects dark mode and any other value selects light; this is set
        // before super.onCreate so the first inflation uses the chosen theme.
        if(viewModel.loadSetting().isDarkMode == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        super.onCreate(savedInstanceState);
        // Not attached to any parent; setContentView attaches it later.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // id of the view looked up last, reported when that view is missing
        int missingId = R.id.adView;
        // Each lookup runs only when the one before it succeeded, so the chain stops at the first
        // missing view.
        AdView adView = view.findViewById(R.id.adView);
        if (adView != null) {
            missingId = R.id.buttonDivide;
            Button buttonDivide = view.findViewById(R.id.buttonDivide);
            if (buttonDivide != null) {
                missingId = R.id.buttonMinus;
                Button buttonMinus = view.findViewById(R.id.buttonMinus);
                if (buttonMinus != null) {
                    missingId = R.id.buttonMultiply;
                    Button buttonMultiply = view.findViewById(R.id.buttonMultiply);
                    if (buttonMultiply != null) {
                        missingId = R.id.buttonPlus;
                        Button buttonPlus = view.findViewById(R.id.buttonPlus);
                        if (buttonPlus != null) {
                            // The cast assumes the layout's root is a ConstraintLayout and throws
                            // ClassCastException otherwise.
                            ConstraintLayout layout = (ConstraintLayout) view;
                            binding = new SettingLayoutBinding(layout, adView, buttonDivide, buttonMinus,
                                    buttonMultiply, buttonPlus);
                            setContentView(layout);

                            // Plus, minus, multiply and divide map to modes 1 through 4, and each
                            // listener receives this activity.
                            binding.buttonPlus.setOnClickListener(new MainMode1Listener(this));
                            binding.buttonMinus.setOnClickListener(new MainMode2Listener(this));
                            binding.buttonMultiply.setOnClickListener(new MainMode3Listener(this));
                            binding.buttonDivide.setOnClickListener(new MainMode4Listener(this));

                            // Called after setContentView so the ad view is already part of the
                            // shown layout.
                            AdInitializer.initAds(this, binding.adView);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true consumes the settings item; every other item goes to the superclass.
        if (item.getItemId() == R.id.actionSetting) {
            startActivityForResult(new Intent(this, SettingActivity.class), 5);
            // Closing this screen keeps it from staying underneath SettingActivity.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
