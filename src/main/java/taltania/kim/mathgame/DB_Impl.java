/*
 * Implements the Room database that holds two tables, Setting and Statistics. createOpenHelper
 * builds a RoomOpenHelper whose delegate creates, drops and validates both tables and forwards
 * create and open events to every callback registered with the database, such as the settings
 * seeder in DB. onOpen stores the open database and starts the invalidation tracker, which watches
 * only Setting and Statistics. getDao lazily builds one SettingDaoImpl that all callers then
 * share. clearAllTables empties both tables in one transaction and then compacts the file.
 */
package taltania.kim.mathgame;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.game.SettingDao;
import app.game.SettingDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class DB_Impl extends DB {
    /**
     * Set by getDao; volatile so a thread that reads it without taking the lock sees a fully built
     * DAO.
     */
    public volatile SettingDao _dao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version; the first hash passed at the end is the same string
        // createAllTables stores, and RoomOpenHelper compares the two when it opens the file.
        final RoomOpenHelper _roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column types and NOT NULL flags here must match the TableInfo built in
                // onValidateSchema, or a newly created file fails validation when it is opened.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Setting` (`settingSeq` INTEGER NOT NULL, `numberSize` INTEGER NOT NULL, `quizCount` INTEGER NOT NULL, `isDarkMode` INTEGER NOT NULL, PRIMARY KEY(`settingSeq`))");
                // AUTOINCREMENT lets SQLite assign statisticsSeq and keeps it from reusing keys
                // after rows are deleted; all date parts are stored as TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Statistics` (`statisticsSeq` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `numberSize` INTEGER NOT NULL, `quizCount` INTEGER NOT NULL, `correctCount` INTEGER NOT NULL, `incorrectCount` INTEGER NOT NULL, `elapseTime` INTEGER NOT NULL, `operator` INTEGER NOT NULL, `registrationYear` TEXT NOT NULL, `registrationMonth` TEXT NOT NULL, `registrationDay` TEXT NOT NULL, `registrationDate` TEXT NOT NULL, `registrationDatetime` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps one row under this id, so running this again overwrites
                // the stored hash instead of adding a second row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9051a1b825fdfdf61d3ef70a0cdf07a6')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Setting`");
                db.execSQL("DROP TABLE IF EXISTS `Statistics`");
                if (mCallbacks != null) {
                    // callbacks do no work on drop; each entry is only checked for null
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            // RoomOpenHelper calls this after createAllTables, so callbacks such as the seeder in
            // DB find both tables already present.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Assigned before the tracker and the callbacks run, so both can already use the
                // open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // Runs after every migration; removes any FTS sync triggers so they do not survive
                // a schema change.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Column arguments are name, type, NOT NULL, primary-key position (1 for the key,
                // 0 for the others), default value and a created-from-entity flag.
                final HashMap<String, TableInfo.Column> _columnsSetting = new HashMap<String, TableInfo.Column>(4);
                _columnsSetting.put("settingSeq", new TableInfo.Column("settingSeq", "INTEGER", true, 1, null, 1));
                _columnsSetting.put("numberSize", new TableInfo.Column("numberSize", "INTEGER", true, 0, null, 1));
                _columnsSetting.put("quizCount", new TableInfo.Column("quizCount", "INTEGER", true, 0, null, 1));
                _columnsSetting.put("isDarkMode", new TableInfo.Column("isDarkMode", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSetting = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSetting = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSetting = new TableInfo("Setting", _columnsSetting, _foreignKeysSetting, _indicesSetting);
                // TableInfo.read inspects the live table, and equals compares columns, foreign
                // keys and indices, so a renamed column or a changed type makes this false.
                final TableInfo _existingSetting = TableInfo.read(db, "Setting");
                // Returns on the first mismatch, so Statistics is not checked when Setting has
                // already failed; the message puts the expected shape next to the one found.
                if (!_infoSetting.equals(_existingSetting)) {
                    return new RoomOpenHelper.ValidationResult(false, "Setting(taltania.kim.mathgame.Setting).\n"
                            + " Expected:\n" + _infoSetting + "\n"
                            + " Found:\n" + _existingSetting);
                }
                final HashMap<String, TableInfo.Column> _columnsStatistics = new HashMap<String, TableInfo.Column>(12);
                _columnsStatistics.put("statisticsSeq", new TableInfo.Column("statisticsSeq", "INTEGER", true, 1, null, 1));
                _columnsStatistics.put("numberSize", new TableInfo.Column("numberSize", "INTEGER", true, 0, null, 1));
                _columnsStatistics.put("quizCount", new TableInfo.Column("quizCount", "INTEGER", true, 0, null, 1));
                _columnsStatistics.put("correctCount", new TableInfo.Column("correctCount", "INTEGER", true, 0, null, 1));
                _columnsStatistics.put("incorrectCount", new TableInfo.Column("incorrectCount", "INTEGER", true, 0, null, 1));
                _columnsStatistics.put("elapseTime", new TableInfo.Column("elapseTime", "INTEGER", true, 0, null, 1));
                _columnsStatistics.put("operator", new TableInfo.Column("operator", "INTEGER", true, 0, null, 1));
                _columnsStatistics.put("registrationYear", new TableInfo.Column("registrationYear", "TEXT", true, 0, null, 1));
                _columnsStatistics.put("registrationMonth", new TableInfo.Column("registrationMonth", "TEXT", true, 0, null, 1));
                _columnsStatistics.put("registrationDay", new TableInfo.Column("registrationDay", "TEXT", true, 0, null, 1));
                _columnsStatistics.put("registrationDate", new TableInfo.Column("registrationDate", "TEXT", true, 0, null, 1));
                _columnsStatistics.put("registrationDatetime", new TableInfo.Column("registrationDatetime", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStatistics = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStatistics = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStatistics = new TableInfo("Statistics", _columnsStatistics, _foreignKeysStatistics, _indicesStatistics);
                final TableInfo _existingStatistics = TableInfo.read(db, "Statistics");
                if (!_infoStatistics.equals(_existingStatistics)) {
                    return new RoomOpenHelper.ValidationResult(false, "Statistics(taltania.kim.mathgame.Statistics).\n"
                            + " Expected:\n" + _infoStatistics + "\n"
                            + " Found:\n" + _existingStatistics);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "9051a1b825fdfdf61d3ef70a0cdf07a6", "7e0ba00f01c285afcb4a22c0614faaef");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // A null context stops creation here, before any SQLite helper is built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Registering the RoomOpenHelper as the SQLite callback makes its create, open and migrate
        // hooks run whenever the helper opens the file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
                .name(_name)
                .callback(_roomOpenHelper).build();
        // The factory supplied in the configuration picks the concrete SQLite helper class.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Setting","Statistics");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction: if the second fails, endTransaction runs without
            // setTransactionSuccessful and the first delete is rolled back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Setting`");
            _db.execSQL("DELETE FROM `Statistics`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so it happens even when a delete throws; the checkpoint moves the
            // WAL contents into the main file, and VACUUM runs only when no outer transaction is
            // open, since SQLite rejects VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // SettingDao needs no type converters, so its list is empty.
        _typeConvertersMap.put(SettingDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public SettingDao getDao() {
        // The fast path skips the lock; the second check inside the lock stops two threads from
        // each building a DAO.
        if (_dao != null) {
            return _dao;
        } else {
            synchronized(this) {
                if(_dao == null) {
                    _dao = new SettingDaoImpl(this);
                }
                return _dao;
            }
        }
    }
}
