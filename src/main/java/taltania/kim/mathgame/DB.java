package taltania.kim.mathgame;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.game.SettingDao;
import app.game.SettingSeeder;

public abstract class DB extends RoomDatabase {
    public static DB instance;
    public static RoomDatabase.Callback callback = new RoomDatabase.Callback() {
        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            // Seeded here, before the first read, so a fresh install finds its setting row
            new SettingSeeder(db).run();
        }
    };

    public abstract SettingDao getDao();
}
