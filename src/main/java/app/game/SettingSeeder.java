/*
 * Runnable that seeds the Setting table through the SupportSQLiteDatabase it was given, inserting
 * a single row whose settingSeq is 1.
 */
package app.game;

import androidx.sqlite.db.SupportSQLiteDatabase;

// Inserts the default settings row
public final class SettingSeeder implements Runnable {

    public final SupportSQLiteDatabase db;

    public SettingSeeder(final SupportSQLiteDatabase db)
    {
        super();
        this.db = db;
    }

    @Override
    public final void run()
    {
        final SupportSQLiteDatabase database = this.db;
        // Only four columns are listed; any other Setting columns get their column default or
        // NULL.
        database.execSQL("insert into Setting (settingSeq, numberSize, quizCount, isDarkMode) values (1, 2, 5, 1)");
    }
}
