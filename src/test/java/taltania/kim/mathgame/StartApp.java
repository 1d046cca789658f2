/*
 * Finds the launcher activity through the package manager and builds it twice in one process. Each
 * start prints whether the database file exists, the title, the night mode, and each operation
 * button's text and visibility.
 */
package taltania.kim.mathgame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app in Robolectric, its host here, as a launcher does: the manifest's launcher
 * activity, first on a fresh install and then again, as a new process, on the DB.db that the
 * first start left. It prints what the main screen shows. Not a test: README names its command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the manifest's launcher is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        for (int start = 1; start <= 2; start++) {
            System.out.println("Start " + start + ": " + launcher.getSimpleName() + ", DB.db there before: "
                    + context.getDatabasePath("DB.db").exists());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
            Activity activity = controller.get();
            System.out.println("  title: " + activity.getTitle() + ", night mode: "
                    + (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES ? "dark" : "light"));
            for (int id : new int[] {R.id.buttonPlus, R.id.buttonMinus, R.id.buttonMultiply, R.id.buttonDivide}) {
                Button button = activity.findViewById(id);
                System.out.println("  button " + context.getResources().getResourceEntryName(id) + ": "
                        + button.getText() + (button.isShown() ? ", shown" : ", hidden"));
            }
            controller.pause().stop().destroy();
            // Closing and clearing DB.instance makes the next start open DB.db again, as a new
            // process would, instead of reusing the open one.
            DB.instance.close();
            DB.instance = null;
        }
    }
}
