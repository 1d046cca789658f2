/*
 * Opens the main screen twice in one test and checks that the four operation buttons show and that
 * the stored setting switched the app to night mode.
 */
package taltania.kim.mathgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @After
    public void tearDown() throws Exception {
        Screens.endProcess();
    }

    @Test
    public void startsOnAFreshAndOnAnExistingDatabase() throws Exception {
        // Pass 0 finds no database and creates it; endProcess then closes it, so pass 1 opens the
        // file pass 0 left, as a restarted app would.
        for (int start = 0; start < 2; start++) {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = controller.get();
            for (int id : new int[] {R.id.buttonPlus, R.id.buttonMinus, R.id.buttonMultiply, R.id.buttonDivide}) {
                assertTrue(activity.findViewById(id).isShown());
            }
            // the seeded setting row has isDarkMode 1
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
            controller.pause().stop().destroy();
            Screens.endProcess();
        }
    }
}
