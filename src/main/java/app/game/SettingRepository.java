/*
 * Gives access to the Room database's SettingDao and wraps DAO calls in AsyncTask subclasses so
 * database work runs off the main thread. The constructor builds one shared DB instance on first
 * use with double-checked locking, then keeps that instance's DAO. DaoQueryTask reads the setting,
 * and DaoUpdateTask inserts one statistics row from values captured when it is constructed.
 */
package app.game;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import taltania.kim.mathgame.DB;

import kotlin.Unit;

public final class SettingRepository {
    public SettingDao dao;

    public SettingRepository(final Application application)
    {
        super();
        Context context = application.getApplicationContext();
        // Build the database once and share it
        if (DB.instance == null) {
            synchronized (DB.class) {
                if (DB.instance == null) {
                    final RoomDatabase.Builder<DB> builder = Room.databaseBuilder(context.getApplicationContext(), DB.class, "DB.db");
                    // When the schema version changes without a migration, Room drops and
                    // recreates the tables, so stored settings and statistics are lost.
                    builder.fallbackToDestructiveMigration();
                    final RoomDatabase.Callback callback = DB.callback;
                    builder.addCallback(callback);
                    DB.instance = builder.build();
                }
            }
        }
        DB database = DB.instance;
        // Throws if no instance is available, so a constructed repository always has a DAO.
        if (database == null) {
            throw new NullPointerException();
        } else {
            this.dao = database.getDao();
        }
    }

    public static final class DaoQueryTask extends AsyncTask<Unit, Void, Object> {
        public final SettingDao dao;

        @Override
        public Object doInBackground(final Unit... p0)
        {
            // The DAO's result is returned as Object, so callers must cast what get() or
            // onPostExecute receives.
            return this.dao.getSetting();
        }

        public DaoQueryTask(final SettingDao dao) {
            super();
            this.dao=dao;
        }
    }

    public static final class DaoUpdateTask extends AsyncTask<Unit, Void, Unit> {
        public final SettingDao dao;
        public final int numberSize;
        public final int quizCount;
        public final int elapseTime;
        public final int operator;
        public final int correctCount;
        public final int incorrectCount;

        @Override
        public Unit doInBackground(final Unit... p0)
        {
            // Each execution inserts one statistics row; the Unit return value only satisfies the
            // AsyncTask result type.
            this.dao.insertStatistics(numberSize, quizCount, elapseTime, operator, correctCount, incorrectCount);
            return Unit.INSTANCE;
        }

        public DaoUpdateTask(final SettingDao dao,
                             final int numberSize,
                             final int quizCount,
                             final int elapseTime,
                             final int operator,
                             final int correctCount,
                             final int incorrectCount) {
            super();
            this.dao=dao;
            this.numberSize=numberSize;
            this.quizCount=quizCount;
            this.elapseTime=elapseTime;
            this.operator=operator;
            this.correctCount=correctCount;
            this.incorrectCount=incorrectCount;
        }
    }
}
