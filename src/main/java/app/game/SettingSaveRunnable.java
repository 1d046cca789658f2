/*
 * Reads the settings screen's choices, writes them to the database, then closes the screen. The
 * checked radio buttons and dark-mode box are mapped to integers. The shared DB instance is
 * created on first use, and updateSetting is called through its dao. Any exception is logged and
 * swallowed, which also skips closing the activity.
 */
package app.game;

import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import taltania.kim.mathgame.DB;
import taltania.kim.mathgame.SettingActivity;

public final class SettingSaveRunnable implements Runnable {

    public final SettingActivity activity;

    public SettingSaveRunnable(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            int numberSize;
            if (activity.viewBinding.radioNumberSize1.isChecked()) {
                numberSize = 1;
            } else if (activity.viewBinding.radioNumberSize2.isChecked()) {
                numberSize = 2;
            } else if (activity.viewBinding.radioNumberSize3.isChecked()) {
                numberSize = 3;
            } else if (activity.viewBinding.radioNumberSize4.isChecked()) {
                numberSize = 4;
            } else {
                // Falls back to 0 when no number-size button is checked; quiz count below follows
                // the same rule.
                numberSize = activity.viewBinding.radioNumberSize99.isChecked() ? 99 : 0;
            }
            int quizCount;
            if (activity.viewBinding.radioQuizCount5.isChecked()) {
                quizCount = 5;
            } else if (activity.viewBinding.radioQuizCount10.isChecked()) {
                quizCount = 10;
            } else {
                quizCount = activity.viewBinding.radioQuizCount15.isChecked() ? 15 : 0;
            }
            // Stored as 1 or 0 because the dao takes an int flag.
            int isDarkMode = activity.viewBinding.darkModeCheck.isChecked() ? 1 : 0;
            // The null check is repeated inside the lock so that a thread which waited there does
            // not build a second database.
            if (DB.instance == null) {
                synchronized (DB.class) {
                    if (DB.instance == null) {
                        RoomDatabase.Builder<DB> builder = Room.databaseBuilder(activity.getApplicationContext(), DB.class, "DB.db");
                        // A schema version change with no migration recreates the database, losing
                        // its rows.
                        builder.fallbackToDestructiveMigration();
                        builder.addCallback(DB.callback);
                        DB.instance = builder.build();
                    }
                }
            }
            DB db = DB.instance;
            if (db != null) {
                SettingDao settingDao = db.getDao();
                if (settingDao != null) {
                    settingDao.updateSetting(numberSize, quizCount, isDarkMode);
                }
            }
            // Reached only after the update returns without throwing.
            activity.closeActivity();
        } catch (Exception exception) {
            Log.i("mathgameLog", "settingSaveRunnable Error - " + exception);
        }
    }

}
