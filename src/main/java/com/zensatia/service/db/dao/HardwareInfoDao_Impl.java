/*
 * Stores, changes and reads hardware records in the SQLite table t_hardware_info through Room,
 * matching rows by serialNumber. The constructor builds one insert adapter, one delete adapter,
 * one update adapter and two shared SQL statements on the given database, and the write methods
 * reuse them inside their own transactions. Each write commits only if its statement finishes; an
 * exception skips setTransactionSuccessful, so endTransaction rolls it back. Reads run plain SQL
 * queries and copy each cursor row into a new HardwareInfoEntry by looking up columns by name.
 * Each method calls assertNotSuspendingTransaction on the database before it does any database
 * work.
 */
package com.zensatia.service.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zensatia.service.entry.hardware.HardwareInfoEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HardwareInfoDao_Impl implements HardwareInfoDao {
  // Database that every adapter and shared statement below is bound to; the transactions begun on
  // it also cover those statements.
  private final RoomDatabase __db;

  // Shared by insertItem, insertItems, saveOrUpdate and saveAll, so all four run the same INSERT
  // OR REPLACE.
  private final EntityInsertionAdapter __insertionAdapterOfHardwareInfoEntry;

  // Matches rows only by serialNumber, so the other fields of the entry passed to deleteItem or
  // deleteAll play no part.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfHardwareInfoEntry;

  // Writes all fourteen columns of the row picked by the entry's serialNumber, which is also
  // written back unchanged, so an update cannot move a row to a new serial.
  private final EntityDeletionOrUpdateAdapter<HardwareInfoEntry> __updateAdapterOfHardwareInfoEntry;

  // Reused across calls through acquire and release instead of compiling the UPDATE each time.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceNetworkType;

  // Shared in the same way; it holds the DELETE that keeps a single serial.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWithoutId;

  public HardwareInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means a row that clashes with a unique constraint on the table is removed and the
    // new one written, so inserting an entry whose key already exists acts as an upsert instead of
    // failing.
    this.__insertionAdapterOfHardwareInfoEntry = new EntityInsertionAdapter<HardwareInfoEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_hardware_info`(`serialNumber`,`name`,`type`,`deviceId`,`networkType`,`osVersion`,`appVersion`,`offTime`,`onTime`,`firmwareVersion`,`hardwareVersion`,`connectType`,`uploadState`,`createTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HardwareInfoEntry value) {
        if (value.getSerialNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSerialNumber());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getType());
        if (value.getDeviceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceId());
        }
        stmt.bindLong(5, value.getNetworkType());
        if (value.getOsVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOsVersion());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppVersion());
        }
        if (value.getOffTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOffTime());
        }
        if (value.getOnTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOnTime());
        }
        if (value.getFirmwareVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFirmwareVersion());
        }
        if (value.getHardwareVersion() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHardwareVersion());
        }
        stmt.bindLong(12, value.getConnectType());
        stmt.bindLong(13, value.getUploadState());
        stmt.bindLong(14, value.getCreateTime());
      }
    };
    // Deletes by serialNumber only; with a null serial the WHERE compares against NULL, which is
    // never true in SQL, so nothing is removed.
    this.__deletionAdapterOfHardwareInfoEntry = new EntityDeletionOrUpdateAdapter<HardwareInfoEntry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_hardware_info` WHERE `serialNumber` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HardwareInfoEntry value) {
        if (value.getSerialNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSerialNumber());
        }
      }
    };
    // OR ABORT makes a constraint violation throw, which ends the caller's transaction without
    // commit, so that update is rolled back.
    this.__updateAdapterOfHardwareInfoEntry = new EntityDeletionOrUpdateAdapter<HardwareInfoEntry>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `t_hardware_info` SET `serialNumber` = ?,`name` = ?,`type` = ?,`deviceId` = ?,`networkType` = ?,`osVersion` = ?,`appVersion` = ?,`offTime` = ?,`onTime` = ?,`firmwareVersion` = ?,`hardwareVersion` = ?,`connectType` = ?,`uploadState` = ?,`createTime` = ? WHERE `serialNumber` = ?";
      }

      // Indexes 1 to 14 fill the SET list in the same order as the insert adapter; index 15 is the
      // WHERE key.
      @Override
      public void bind(SupportSQLiteStatement stmt, HardwareInfoEntry value) {
        if (value.getSerialNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSerialNumber());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getType());
        if (value.getDeviceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceId());
        }
        stmt.bindLong(5, value.getNetworkType());
        if (value.getOsVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOsVersion());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppVersion());
        }
        if (value.getOffTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOffTime());
        }
        if (value.getOnTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOnTime());
        }
        if (value.getFirmwareVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFirmwareVersion());
        }
        if (value.getHardwareVersion() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHardwareVersion());
        }
        stmt.bindLong(12, value.getConnectType());
        stmt.bindLong(13, value.getUploadState());
        stmt.bindLong(14, value.getCreateTime());
        // A null serial here makes the WHERE never match, so the update silently changes no row.
        if (value.getSerialNumber() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSerialNumber());
        }
      }
    };
    // Changes only networkType for one serial; the other columns keep their stored values.
    this.__preparedStmtOfUpdateDeviceNetworkType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update t_hardware_info set networkType = ? where serialNumber = ?";
        return _query;
      }
    };
    // Keeps only the row with the given serial and removes every other one; for example, with rows
    // A, B and C, passing "B" deletes A and C. Rows whose serialNumber is NULL survive, because a
    // != comparison with NULL is never true, and a null argument deletes nothing for the same
    // reason.
    this.__preparedStmtOfDeleteWithoutId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from t_hardware_info where serialNumber != ?";
        return _query;
      }
    };
  }

  // Writes one entry in its own transaction, replacing any row that clashes with it.
  @Override
  public void insertItem(final HardwareInfoEntry mHardwareInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHardwareInfoEntry.insert(mHardwareInfo);
      // Reached only when the insert did not throw; without this call endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes every entry of the list inside a single transaction, so one failing row rolls back the
  // whole batch; an empty list commits with no change.
  @Override
  public void insertItems(final List<? extends HardwareInfoEntry> mHardwareInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHardwareInfoEntry.insert(mHardwareInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs exactly as insertItem does; its save-or-update behaviour comes entirely from the OR
  // REPLACE clause.
  @Override
  public void saveOrUpdate(final HardwareInfoEntry mHardwareInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHardwareInfoEntry.insert(mHardwareInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs exactly as insertItems does, for a plain list of entries.
  @Override
  public void saveAll(final List<HardwareInfoEntry> mHardwareInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHardwareInfoEntry.insert(mHardwareInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row matching the entry's serialNumber; a missing row is not an error.
  @Override
  public void deleteItem(final HardwareInfoEntry mHardwareInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHardwareInfoEntry.handle(mHardwareInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the delete once for each element, all within this one transaction, so a
  // failure part way leaves no rows removed.
  @Override
  public void deleteAll(final Collection<? extends HardwareInfoEntry> mHardwareInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHardwareInfoEntry.handleMultiple(mHardwareInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle returns a count of changed rows, but it is dropped here, so callers cannot tell whether
  // any row matched.
  @Override
  public void updateItem(final HardwareInfoEntry mHardwareInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfHardwareInfoEntry.handle(mHardwareInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds both arguments before opening the transaction, then runs the UPDATE and hands the
  // statement back for reuse.
  @Override
  public void updateDeviceNetworkType(final String serialNumber, final int networkType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceNetworkType.acquire();
    int _argIndex = 1;
    // networkType takes index 1 because its placeholder comes first in the SQL text, ahead of the
    // serial in the WHERE.
    _stmt.bindLong(_argIndex, networkType);
    _argIndex = 2;
    if (serialNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serialNumber);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement to the shared slot even after an exception, so
      // the next acquire does not have to build a new one.
      __preparedStmtOfUpdateDeviceNetworkType.release(_stmt);
    }
  }

  // A null serial binds NULL, which makes the != test never true, so the call then removes no
  // rows.
  @Override
  public void deleteWithoutId(final String serialNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithoutId.acquire();
    int _argIndex = 1;
    if (serialNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serialNumber);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Same release-after-end order as updateDeviceNetworkType.
      __preparedStmtOfDeleteWithoutId.release(_stmt);
    }
  }

  // Returns every row whose uploadState is 0; the query has no ORDER BY, so the order of the list
  // is not fixed.
  @Override
  public List<HardwareInfoEntry> getNotUploadHardwareInfoList() {
    final String _sql = "select * from t_hardware_info where uploadState = 0";
    // Zero bind arguments, since the filter value 0 is written into the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag tells DBUtil to use the cursor directly instead of copying it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are found once before the loop; getColumnIndexOrThrow throws if a column
      // is missing, so a schema mismatch shows up here rather than as wrong field values.
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfNetworkType = CursorUtil.getColumnIndexOrThrow(_cursor, "networkType");
      final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfOffTime = CursorUtil.getColumnIndexOrThrow(_cursor, "offTime");
      final int _cursorIndexOfOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onTime");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
      final int _cursorIndexOfConnectType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectType");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      // Sized to the row count; with no matching rows the method returns an empty list, never
      // null.
      final List<HardwareInfoEntry> _result = new ArrayList<HardwareInfoEntry>(_cursor.getCount());
      // Builds a fresh entry per row and copies all fourteen columns into it with the getter
      // matching each column's stored kind.
      while(_cursor.moveToNext()) {
        final HardwareInfoEntry _item;
        _item = new HardwareInfoEntry();
        final String _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        _item.setSerialNumber(_tmpSerialNumber);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        _item.setDeviceId(_tmpDeviceId);
        final int _tmpNetworkType;
        _tmpNetworkType = _cursor.getInt(_cursorIndexOfNetworkType);
        _item.setNetworkType(_tmpNetworkType);
        final String _tmpOsVersion;
        _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
        _item.setOsVersion(_tmpOsVersion);
        final String _tmpAppVersion;
        _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        _item.setAppVersion(_tmpAppVersion);
        final String _tmpOffTime;
        _tmpOffTime = _cursor.getString(_cursorIndexOfOffTime);
        _item.setOffTime(_tmpOffTime);
        final String _tmpOnTime;
        _tmpOnTime = _cursor.getString(_cursorIndexOfOnTime);
        _item.setOnTime(_tmpOnTime);
        final String _tmpFirmwareVersion;
        _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        _item.setFirmwareVersion(_tmpFirmwareVersion);
        final String _tmpHardwareVersion;
        _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
        _item.setHardwareVersion(_tmpHardwareVersion);
        final int _tmpConnectType;
        _tmpConnectType = _cursor.getInt(_cursorIndexOfConnectType);
        _item.setConnectType(_tmpConnectType);
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        _item.setUploadState(_tmpUploadState);
        final long _tmpCreateTime;
        // createTime is the only column read as a long, matching the bindLong used when writing
        // it.
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Picks the type 1 row with the largest createTime; for example, with type 1 rows at createTime
  // 100 and 250 it returns the 250 row. Rows that tie on createTime leave the choice to SQLite.
  @Override
  public HardwareInfoEntry getLatestUploadHostHardwareInfo() {
    final String _sql = "select * from t_hardware_info where type = 1 order by createTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfNetworkType = CursorUtil.getColumnIndexOrThrow(_cursor, "networkType");
      final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfOffTime = CursorUtil.getColumnIndexOrThrow(_cursor, "offTime");
      final int _cursorIndexOfOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onTime");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
      final int _cursorIndexOfConnectType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectType");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final HardwareInfoEntry _result;
      // No matching row leaves moveToFirst false, and the method returns null instead of an entry.
      if(_cursor.moveToFirst()) {
        _result = new HardwareInfoEntry();
        final String _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        _result.setSerialNumber(_tmpSerialNumber);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        _result.setDeviceId(_tmpDeviceId);
        final int _tmpNetworkType;
        _tmpNetworkType = _cursor.getInt(_cursorIndexOfNetworkType);
        _result.setNetworkType(_tmpNetworkType);
        final String _tmpOsVersion;
        _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
        _result.setOsVersion(_tmpOsVersion);
        final String _tmpAppVersion;
        _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        _result.setAppVersion(_tmpAppVersion);
        final String _tmpOffTime;
        _tmpOffTime = _cursor.getString(_cursorIndexOfOffTime);
        _result.setOffTime(_tmpOffTime);
        final String _tmpOnTime;
        _tmpOnTime = _cursor.getString(_cursorIndexOfOnTime);
        _result.setOnTime(_tmpOnTime);
        final String _tmpFirmwareVersion;
        _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        _result.setFirmwareVersion(_tmpFirmwareVersion);
        final String _tmpHardwareVersion;
        _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
        _result.setHardwareVersion(_tmpHardwareVersion);
        final int _tmpConnectType;
        _tmpConnectType = _cursor.getInt(_cursorIndexOfConnectType);
        _result.setConnectType(_tmpConnectType);
        final int _tmpUploadState;
        _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
        _result.setUploadState(_tmpUploadState);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns how many rows carry this deviceId, not an entry; a null deviceId gives 0 because =
  // NULL never matches.
  @Override
  public int getHardwareByDeviceId(final String mDeviceId) {
    final String _sql = "select count(*) from t_hardware_info where deviceId = ?";
    // One bind argument, filled at index 1 with the deviceId or NULL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mDeviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mDeviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // count(*) yields its single value in column 0; the 0 fallback below covers a cursor with
        // no row.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
