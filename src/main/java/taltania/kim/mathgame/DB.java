package taltania.kim.mathgame;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.game.SettingDao;
import app.game.SettingSeeder;

import java.util.concurrent.Executors;

public abstract class DB extends RoomDatabase {
    public static DB instance;
    public static RoomDatabase.Callback createCallback = new RoomDatabase.Callback() {
        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            Executors.newSingleThreadScheduledExecutor().execute(new SettingSeeder(db));
        }
    };

    public abstract SettingDao getDao();
}
