/*
 * Room glue for the database. createOpenHelper builds the SQLite helper whose delegate creates,
 * drops, opens and checks the t_hardware_info table. createInvalidationTracker watches that table,
 * clearAllTables empties it, and getHardwareInfoDao builds its single DAO on first use.
 */
package com.zensatia.service.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zensatia.service.db.dao.HardwareInfoDao;
import com.zensatia.service.db.dao.HardwareInfoDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of EteDatabase: one entity table, t_hardware_info (HardwareInfoEntry), at
 * schema version 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EteDatabase_Impl extends EteDatabase {
  // Volatile so the double-checked locking in getHardwareInfoDao never hands out a half-built DAO.
  private volatile HardwareInfoDao _hardwareInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries the schema version. The identity hash passed after the delegate is
    // checked against the one stored in room_master_table when an existing database opens; the
    // last argument is Room's legacy hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // serialNumber is the primary key. The NOT NULL columns here must match the notNull flags
        // in validateMigration, or a migrated table fails that check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_hardware_info` (`serialNumber` TEXT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, `networkType` INTEGER NOT NULL, `osVersion` TEXT NOT NULL, `appVersion` TEXT NOT NULL, `offTime` TEXT, `onTime` TEXT, `firmwareVersion` TEXT NOT NULL, `hardwareVersion` TEXT, `connectType` INTEGER NOT NULL, `uploadState` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`serialNumber`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash so later opens can compare it with the one this helper
        // expects.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c9604951b9ec0861eddd41019c3fb5c4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the entity table; room_master_table is kept, and createAllTables rewrites its
        // hash row.
        _db.execSQL("DROP TABLE IF EXISTS `t_hardware_info`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds any RoomDatabase.Callback objects the builder added; it is null when
        // none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker starts, because the tracker works on
        // this open database; this runs on every open.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // TableInfo.Column takes the name, type, notNull and primary-key position; serialNumber is
        // position 1 and every other column 0.
        final HashMap<String, TableInfo.Column> _columnsTHardwareInfo = new HashMap<String, TableInfo.Column>(14);
        _columnsTHardwareInfo.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", true, 1));
        _columnsTHardwareInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTHardwareInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsTHardwareInfo.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0));
        _columnsTHardwareInfo.put("networkType", new TableInfo.Column("networkType", "INTEGER", true, 0));
        _columnsTHardwareInfo.put("osVersion", new TableInfo.Column("osVersion", "TEXT", true, 0));
        _columnsTHardwareInfo.put("appVersion", new TableInfo.Column("appVersion", "TEXT", true, 0));
        _columnsTHardwareInfo.put("offTime", new TableInfo.Column("offTime", "TEXT", false, 0));
        _columnsTHardwareInfo.put("onTime", new TableInfo.Column("onTime", "TEXT", false, 0));
        _columnsTHardwareInfo.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", true, 0));
        _columnsTHardwareInfo.put("hardwareVersion", new TableInfo.Column("hardwareVersion", "TEXT", false, 0));
        _columnsTHardwareInfo.put("connectType", new TableInfo.Column("connectType", "INTEGER", true, 0));
        _columnsTHardwareInfo.put("uploadState", new TableInfo.Column("uploadState", "INTEGER", true, 0));
        _columnsTHardwareInfo.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTHardwareInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTHardwareInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTHardwareInfo = new TableInfo("t_hardware_info", _columnsTHardwareInfo, _foreignKeysTHardwareInfo, _indicesTHardwareInfo);
        // Reads the table's actual schema. A migration that, for example, left `name` NOT NULL
        // would differ from the expected notNull=false and throw here.
        final TableInfo _existingTHardwareInfo = TableInfo.read(_db, "t_hardware_info");
        if (! _infoTHardwareInfo.equals(_existingTHardwareInfo)) {
          throw new IllegalStateException("Migration didn't properly handle t_hardware_info(com.zensatia.service.entry.hardware.HardwareInfoEntry).\n"
                  + " Expected:\n" + _infoTHardwareInfo + "\n"
                  + " Found:\n" + _existingTHardwareInfo);
        }
      }
    }, "c9604951b9ec0861eddd41019c3fb5c4", "aa45020bd316c392ab2fdddc22c83449");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no FTS shadow tables and no views, both maps are empty and the tracker observes only
    // t_hardware_info.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_hardware_info");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_hardware_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint and then VACUUM reclaim the freed space.
      // VACUUM cannot run inside a transaction, hence the inTransaction check.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public HardwareInfoDao getHardwareInfoDao() {
    // Fast path without a lock once the DAO exists.
    if (_hardwareInfoDao != null) {
      return _hardwareInfoDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two racing threads create only one DAO.
        if(_hardwareInfoDao == null) {
          _hardwareInfoDao = new HardwareInfoDao_Impl(this);
        }
        return _hardwareInfoDao;
      }
    }
  }
}
