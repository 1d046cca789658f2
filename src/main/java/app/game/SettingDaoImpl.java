/*
 * Runs the settings and statistics SQL against a Room database, and each method blocks until its
 * SQL finishes. The constructor prepares two reusable write statements. Each write method binds
 * its arguments, executes inside a transaction, and hands the statement back. getSetting runs a
 * fresh pooled query and maps only the first row to GameSettings, or returns null when the table
 * is empty.
 */
package app.game;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Dao Impl
 */
public final class SettingDaoImpl implements SettingDao {

    public final RoomDatabase __db;

    /**
     * Compiled once and reused between calls; each acquire must be paired with a release, or the
     * shared statement stays held.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateSetting;

    public final SharedSQLiteStatement __preparedStmtOfInsertStatistics;

    public SettingDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        __preparedStmtOfUpdateSetting = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row of Setting receives the same three values.
                final String _query = "UPDATE    Setting SET    numberSize = ?   , quizCount = ?   , isDarkMode = ?";
                return _query;
            }
        };
        __preparedStmtOfInsertStatistics = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only the first six values are bound. The five date columns come from SQLite's
                // local clock at insert time, and registrationDate joins year, month and day into
                // one eight-digit string.
                final String _query = "INSERT INTO Statistics ( numberSize, quizCount, correctCount, incorrectCount, elapseTime, operator, registrationYear, registrationMonth, registrationDay, registrationDate, registrationDatetime) values (  ?, ?, ?, ?, ?, ?, strftime('%Y', 'now', 'localtime'), strftime('%m', 'now', 'localtime'), strftime('%d', 'now', 'localtime'), strftime('%Y', 'now', 'localtime') || strftime('%m', 'now', 'localtime') || strftime('%d', 'now', 'localtime'), strftime('%Y-%m-%d %H:%M:%S', 'now', 'localtime'))";
                return _query;
            }
        };
    }

    @Override
    public void updateSetting(int numberSize, int quizCount, int isDarkMode) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSetting.acquire();
        // Placeholders are numbered from 1 and bound in the UPDATE's column order.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, numberSize);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, quizCount);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, isDarkMode);
        // The transaction commits only if setTransactionSuccessful runs; an exception skips that
        // call, so endTransaction rolls back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Releasing in finally returns the shared statement even when the write throws.
            __preparedStmtOfUpdateSetting.release(_stmt);
        }
    }

    @Override
    public void insertStatistics(int numberSize, int quizCount, int elapseTime, int operator,
            int correctCount, int incorrectCount) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsertStatistics.acquire();
        // Binding follows the INSERT column list, not the parameter list: correctCount and
        // incorrectCount take slots 3 and 4, and elapseTime and operator take slots 5 and 6.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, numberSize);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, quizCount);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, correctCount);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, incorrectCount);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, elapseTime);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, operator);
        __db.beginTransaction();
        try {
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfInsertStatistics.release(_stmt);
        }
    }

    @Override
    public GameSettings getSetting() {
        final String _sql = "SELECT * FROM Setting";
        // Pooled query with zero bind arguments, released in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each lookup throws if its column is absent, so a schema missing any of these four
            // columns fails here before any row is read.
            final int _cursorIndexOfSettingSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "settingSeq");
            final int _cursorIndexOfNumberSize = CursorUtil.getColumnIndexOrThrow(_cursor, "numberSize");
            final int _cursorIndexOfQuizCount = CursorUtil.getColumnIndexOrThrow(_cursor, "quizCount");
            final int _cursorIndexOfIsDarkMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isDarkMode");
            final GameSettings _result;
            // Only the first row is read, and extra rows are ignored; an empty table yields null,
            // which callers must handle.
            if(_cursor.moveToFirst()) {
                final int _tmpSettingSeq;
                _tmpSettingSeq = _cursor.getInt(_cursorIndexOfSettingSeq);
                final int _tmpNumberSize;
                _tmpNumberSize = _cursor.getInt(_cursorIndexOfNumberSize);
                final int _tmpQuizCount;
                _tmpQuizCount = _cursor.getInt(_cursorIndexOfQuizCount);
                final int _tmpIsDarkMode;
                _tmpIsDarkMode = _cursor.getInt(_cursorIndexOfIsDarkMode);
                _result = new GameSettings(_tmpSettingSeq,_tmpNumberSize,_tmpQuizCount,_tmpIsDarkMode);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
