/*
 * Backs a Room database with one table, download_db, whose rows have a required text id as primary
 * key, a required uriString and an optional absoluteFilePath. createOpenHelper wires a delegate
 * that creates, drops, validates and opens that schema at version 1, and builds the helper from
 * the caller's configuration and factory. The invalidation tracker watches the same table, and
 * clearAllTables empties it. downloadDao lazily builds one DAO that is shared by all callers of
 * this instance.
 */
package io.moj.mobile.android.fleet.library.downloadManager.data.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DownloadsDatabase_Impl extends DownloadsDatabase {
  public static final int RESERVED;

  /**
   * volatile so that a DAO written inside the synchronized block is fully visible to threads that
   * read it on downloadDao's unlocked fast path.
   */
  public volatile download.DownloadDaoImpl daoImpl;

  static {
    RESERVED = 0;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views are declared, so only download_db is tracked for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "download_db");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The first string passed after the delegate is the same identity value that createAllTables
    // writes, and Delegate(1) sets the schema version to 1.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // These columns must agree with those listed in onValidateSchema, or validating a freshly
        // created table would fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download_db` (`id` TEXT NOT NULL, `uriString` TEXT NOT NULL, `absoluteFilePath` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single identity row even if this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '51dadb29f84514231caaf4d31cbc9fda')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped; the identity table stays, and registered callbacks are
        // then told a destructive migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `download_db`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and invalidation tracking started before user callbacks run, so
        // those callbacks see a database that is already wired up.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape: id is TEXT, not null and primary-key position 1; uriString is TEXT and
        // not null; absoluteFilePath is TEXT and nullable; none has a default.
        final HashMap<String, TableInfo.Column> _columnsDownload = new HashMap<String, TableInfo.Column>(3);
        _columnsDownload.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDownload.put("uriString", new TableInfo.Column("uriString", "TEXT", true, 0, null, 1));
        _columnsDownload.put("absoluteFilePath", new TableInfo.Column("absoluteFilePath", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownload = new TableInfo("download_db", _columnsDownload, _foreignKeysDownload, _indicesDownload);
        final TableInfo _existingDownload = TableInfo.read(_db, "download_db");
        // Any difference in columns, foreign keys or indices returns a failed result carrying both
        // the expected and the found table, which stops the database from opening.
        if (!_infoDownload.equals(_existingDownload)) {
          return new RoomOpenHelper.ValidationResult(false, "download_db(io.moj.mobile.android.fleet.library.downloadManager.data.database.DownloadDB).\n"
              + " Expected:\n" + _infoDownload + "\n"
              + " Found:\n" + _existingDownload);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "51dadb29f84514231caaf4d31cbc9fda", "93be170b0f699029f8f716bef11ce53a");
    // The file name comes from the caller's configuration, and the RoomOpenHelper above receives
    // the open, create and migrate events.
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _builder.name(config.name);
    _builder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _openHelperConfig = _builder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_openHelperConfig);
    return _helper;
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist, matching the empty set of required specs below.
    return new ArrayList<>();
  }

  @Override
  public void clearAllTables() {
    // Deletes all rows inside a transaction. The finally block always ends that transaction,
    // forces a full WAL checkpoint, and runs VACUUM only when no enclosing transaction is still
    // open, since SQLite refuses VACUUM inside a transaction.
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      beginTransaction();
      _db.execSQL("DELETE FROM `download_db`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet();
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(download.DownloadDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final download.DownloadDao downloadDao() {
    // Double-checked locking: the unlocked read skips the lock once the DAO exists, and the
    // re-check under the lock makes two racing first callers create only one instance.
    if (daoImpl != null) {
      return daoImpl;
    } else {
      synchronized(this) {
        if(daoImpl == null) {
          daoImpl = new download.DownloadDaoImpl(this);
        }
        return daoImpl;
      }
    }
  }
}
