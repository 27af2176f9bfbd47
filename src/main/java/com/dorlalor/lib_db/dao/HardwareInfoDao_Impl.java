/*
 * Implements HardwareInfoDao on a RoomDatabase for the t_hardware_info table. The constructor
 * builds one insertion adapter for INSERT OR REPLACE and two shared statements for the update and
 * the delete, and every call reuses them for the life of the object. Write methods bind their
 * parameters, run inside a begin, mark-successful, end transaction and hand shared statements back
 * afterwards. Read methods take a pooled RoomSQLiteQuery, copy each cursor row field by field into
 * a HardwareInfo, and close the cursor and release the query in finally.
 */
package com.dorlalor.lib_db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorlalor.lib_db.entity.HardwareInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HardwareInfoDao_Impl implements HardwareInfoDao {
  // Database that every call runs against; its transaction calls wrap each write below.
  private final RoomDatabase __db;

  // Raw-typed adapter built for HardwareInfo in the constructor; saveOrUpdate and saveAll both go
  // through it, so a change to the column list must be made in createQuery and bind together.
  private final EntityInsertionAdapter __insertionAdapterOfHardwareInfo;

  // Shared statement reused across calls to updateDeviceNetworkType; each acquire must be matched
  // by a release, which that method does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceNetworkType;

  // Shared statement for deleteWithoutId, under the same acquire and release rule as the update
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWithoutId;

  public HardwareInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHardwareInfo = new EntityInsertionAdapter<HardwareInfo>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that hits a uniqueness conflict replaces the existing row instead
        // of failing, which is what lets saveOrUpdate also update.
        return "INSERT OR REPLACE INTO `t_hardware_info`(`uniqueId`,`name`,`type`,`deviceId`,`networkType`,`osVersion`,`appVersion`,`offTime`,`onTime`,`firmwareVersion`,`hardwareVersion`,`connectType`,`uploadState`,`createTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HardwareInfo value) {
        if (value.uniqueId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uniqueId);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.type);
        if (value.deviceId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.deviceId);
        }
        stmt.bindLong(5, value.networkType);
        if (value.osVersion == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.osVersion);
        }
        if (value.appVersion == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.appVersion);
        }
        if (value.offTime == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.offTime);
        }
        if (value.onTime == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.onTime);
        }
        if (value.firmwareVersion == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.firmwareVersion);
        }
        if (value.hardwareVersion == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.hardwareVersion);
        }
        stmt.bindLong(12, value.connectType);
        stmt.bindLong(13, value.uploadState);
        // createTime is the fourteenth and last placeholder and is bound as a long.
        stmt.bindLong(14, value.createTime);
      }
    };
    this.__preparedStmtOfUpdateDeviceNetworkType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "update t_hardware_info set networkType = ? where uniqueId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithoutId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from t_hardware_info where uniqueId != ?";
        return _query;
      }
    };
  }

  @Override
  public void saveOrUpdate(final HardwareInfo mHardwareInfo) {
    // Throws if called from within a suspending transaction, before any transaction is opened
    // here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the insert back.
    try {
      __insertionAdapterOfHardwareInfo.insert(mHardwareInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAll(final List<HardwareInfo> infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in inside one transaction, so a failure part-way rolls back every row
      // from this call.
      __insertionAdapterOfHardwareInfo.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDeviceNetworkType(final String id, final int value) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; its bindings are set here, and release in
    // finally hands it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceNetworkType.acquire();
    // networkType is the first placeholder in the SQL, so value takes index 1 and id takes index
    // 2, the reverse of the parameter order.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, value);
    _argIndex = 2;
    // A null id is bound as NULL; uniqueId = NULL is never true in SQL, so the update then changes
    // no rows.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // Only the execution runs inside the transaction; binding happens before it opens.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, on success and on failure alike, so the next call can
      // reuse the statement.
      __preparedStmtOfUpdateDeviceNetworkType.release(_stmt);
    }
  }

  @Override
  public void deleteWithoutId(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithoutId.acquire();
    int _argIndex = 1;
    // Every row whose uniqueId differs from id is deleted: with rows A, B, C and id B, rows A and
    // C go. A null id, or a row whose uniqueId is NULL, makes the comparison NULL, so such rows
    // are kept and a null id deletes nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWithoutId.release(_stmt);
    }
  }

  @Override
  public List<HardwareInfo> getNotUploadHardwareInfoList() {
    final String _sql = "select * from t_hardware_info where uploadState = 0";
    // Zero bind arguments because the SQL has no placeholders; the query object comes from a pool
    // and is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if the result lacks any of these columns.
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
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
      // Sized to the row count; with no matching rows the loop never runs and an empty list, not
      // null, is returned.
      final List<HardwareInfo> _result = new ArrayList<HardwareInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HardwareInfo _item;
        _item = new HardwareInfo();
        // String columns are checked with isNull so that SQL NULL stays a Java null; int and long
        // columns are read directly.
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _item.uniqueId = null;
        } else {
          _item.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _item.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _item.deviceId = null;
        } else {
          _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.networkType = _cursor.getInt(_cursorIndexOfNetworkType);
        if (_cursor.isNull(_cursorIndexOfOsVersion)) {
          _item.osVersion = null;
        } else {
          _item.osVersion = _cursor.getString(_cursorIndexOfOsVersion);
        }
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _item.appVersion = null;
        } else {
          _item.appVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        if (_cursor.isNull(_cursorIndexOfOffTime)) {
          _item.offTime = null;
        } else {
          _item.offTime = _cursor.getString(_cursorIndexOfOffTime);
        }
        if (_cursor.isNull(_cursorIndexOfOnTime)) {
          _item.onTime = null;
        } else {
          _item.onTime = _cursor.getString(_cursorIndexOfOnTime);
        }
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _item.firmwareVersion = null;
        } else {
          _item.firmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
          _item.hardwareVersion = null;
        } else {
          _item.hardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
        }
        _item.connectType = _cursor.getInt(_cursorIndexOfConnectType);
        _item.uploadState = _cursor.getInt(_cursorIndexOfUploadState);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HardwareInfo getLatestUploadHostHardwareInfo() {
    // Filters on type 1, puts the newest createTime first and uses limit 1, so at most one row
    // comes back.
    final String _sql = "select * from t_hardware_info where type = 1 order by createTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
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
      final HardwareInfo _result;
      // moveToFirst fails when no row has type 1, and the method then returns null rather than an
      // empty object, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new HardwareInfo();
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _result.uniqueId = null;
        } else {
          _result.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _result.deviceId = null;
        } else {
          _result.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _result.networkType = _cursor.getInt(_cursorIndexOfNetworkType);
        if (_cursor.isNull(_cursorIndexOfOsVersion)) {
          _result.osVersion = null;
        } else {
          _result.osVersion = _cursor.getString(_cursorIndexOfOsVersion);
        }
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _result.appVersion = null;
        } else {
          _result.appVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        if (_cursor.isNull(_cursorIndexOfOffTime)) {
          _result.offTime = null;
        } else {
          _result.offTime = _cursor.getString(_cursorIndexOfOffTime);
        }
        if (_cursor.isNull(_cursorIndexOfOnTime)) {
          _result.onTime = null;
        } else {
          _result.onTime = _cursor.getString(_cursorIndexOfOnTime);
        }
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _result.firmwareVersion = null;
        } else {
          _result.firmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
          _result.hardwareVersion = null;
        } else {
          _result.hardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
        }
        _result.connectType = _cursor.getInt(_cursorIndexOfConnectType);
        _result.uploadState = _cursor.getInt(_cursorIndexOfUploadState);
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getHardwareByDeviceId(final String mDeviceId) {
    final String _sql = "select count(*) from t_hardware_info where deviceId = ?";
    // One bind argument, for the deviceId placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mDeviceId is bound as NULL; deviceId = NULL is never true, so the count comes back as
    // 0.
    if (mDeviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mDeviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // count(*) yields a single row, for example 3 when three rows share the deviceId; the else
      // branch returns 0 only for a cursor with no row.
      if(_cursor.moveToFirst()) {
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
