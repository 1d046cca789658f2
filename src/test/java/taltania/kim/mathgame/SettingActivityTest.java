/*
 * Checks the settings screen against the database. It covers opening the screen from the main
 * menu, showing the seeded choice, saving a new one that the next main and play screens obey, and
 * closing without saving.
 */
package taltania.kim.mathgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import app.game.GameSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * A wildcard because one test moves it from MainActivity to SettingActivity to PlayActivity,
     * each destroyed before the next is built, so tearDown ends the last one.
     */
    private ActivityController<?> controller;

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        Screens.endProcess();
    }

    /** Opens settings from the main screen's menu, as the user does. */
    private SettingActivity openSettings() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = (MainActivity) controller.get();
        shadowOf(main).clickMenuItem(R.id.actionSetting);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The main screen is destroyed before settings start; the intent it sent is then replayed
        // into a new controller.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(SettingActivity.class, started).setup();
        return (SettingActivity) controller.get();
    }

    private static GameSettings storedSetting() throws Exception {
        // Runs the DAO read on the AsyncTask executor, so it sees a save that was queued before
        // it.
        return Screens.afterAsyncTasks(() -> DB.instance.getDao().getSetting());
    }

    private void assertMainScreenOpened(SettingActivity settings) {
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void menuOpensSettingsShowingTheStoredSetting() {
        SettingActivity settings = openSettings();
        // the seeded setting: 2 digits, 5 questions, dark mode
        assertTrue(settings.viewBinding.radioNumberSize2.isChecked());
        assertTrue(settings.viewBinding.radioQuizCount5.isChecked());
        assertTrue(settings.viewBinding.darkModeCheck.isChecked());
    }

    @Test
    public void saveStoresTheChoiceAndTheNextScreensUseIt() throws Exception {
        SettingActivity settings = openSettings();
        settings.viewBinding.radioNumberSize3.performClick();
        settings.viewBinding.radioQuizCount10.performClick();
        // Toggles dark mode off, since the seeded setting has it on.
        settings.viewBinding.darkModeCheck.performClick();
        settings.viewBinding.buttonSave.performClick();
        // Save may finish the screen only after its work, so waitFor runs the looper until it
        // does, for up to ten seconds.
        Screens.waitFor(settings::isFinishing);
        assertMainScreenOpened(settings);
        GameSettings stored = storedSetting();
        assertEquals(3, stored.numberSize);
        assertEquals(10, stored.quizCount);
        assertEquals(0, stored.isDarkMode);
        controller.pause().stop().destroy();

        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The new main screen reads the stored isDarkMode 0 as MODE_NIGHT_NO.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        controller.get().findViewById(R.id.buttonPlus).performClick();
        Intent play = shadowOf(controller.get()).getNextStartedActivity();
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(PlayActivity.class, play).setup();
        // quizCount 10 shows in the progress text, and numberSize 3 gives three-digit operands.
        assertEquals("1 / 10", ((TextView) controller.get().findViewById(R.id.textViewProgress)).getText().toString());
        String question = ((TextView) controller.get().findViewById(R.id.textViewQuestion)).getText().toString();
        assertTrue(question, question.matches("\\d{3} \\+ \\d{3} = "));
    }

    @Test
    public void closeReturnsWithoutSaving() throws Exception {
        SettingActivity settings = openSettings();
        // Size 4 is clicked but never saved, so the stored numberSize stays the seeded 2.
        settings.viewBinding.radioNumberSize4.performClick();
        settings.viewBinding.buttonClose.performClick();
        assertMainScreenOpened(settings);
        assertEquals(2, storedSetting().numberSize);
    }
}
