/*
 * Implements ScoreDetailDao. The insertion adapter and the shared delete statement are built once
 * in the constructor and reused on every call. save and deleteAll each run their statement inside
 * a transaction. getDetailByID binds both key parts, maps at most one row onto a new ScoreDetail,
 * and frees the cursor and query in finally.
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

import com.dorlalor.lib_db.entity.ScoreDetail;

/**
 * Room data access for the score_detail table, keyed by exam_number and project_num.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScoreDetailDao_Impl implements ScoreDetailDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScoreDetail> __insertionAdapterOfScoreDetail;

  // A SharedSQLiteStatement compiles "delete from score_detail" once and lends it out. Each
  // acquire must be matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ScoreDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScoreDetail = new EntityInsertionAdapter<ScoreDetail>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE replaces a row with the same exam_number and project_num in full. All
        // seven columns are bound as strings.
        return "INSERT OR REPLACE INTO `score_detail`(`exam_number`,`project_num`,`achievement`,`foul`,`progress_data`,`rank`,`test_time`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScoreDetail value) {
        // Positions follow the column list above: 1 is exam_number, 2 is project_num, and so on up
        // to 7, test_time. A null field binds NULL.
        if (value.getExamNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExamNumber());
        }
        if (value.getProjectNum() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProjectNum());
        }
        if (value.getAchievement() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAchievement());
        }
        if (value.getFoul() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFoul());
        }
        if (value.getProgressData() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProgressData());
        }
        if (value.getRank() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRank());
        }
        if (value.getTestTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTestTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from score_detail";
        return _query;
      }
    };
  }

  @Override
  public void save(final ScoreDetail detail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScoreDetail.insert(detail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins. It is released in finally after
    // endTransaction, so it is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored; an empty table deletes nothing and succeeds.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public ScoreDetail getDetailByID(final String examNumber, final String projectNum) {
    final String _sql = "select * from score_detail where exam_number = ? and project_num = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Indices 1 and 2 fill the two ? placeholders in order: examNumber first, then projectNum.
    int _argIndex = 1;
    // A null argument binds NULL. Since "= NULL" is never true in SQL, such a call finds no row
    // and returns null.
    if (examNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, examNumber);
    }
    _argIndex = 2;
    if (projectNum == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectNum);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // All seven indexes are resolved before reading. If select * lacks one of these columns,
      // getColumnIndexOrThrow fails here instead of returning a partial object.
      final int _cursorIndexOfExamNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_number");
      final int _cursorIndexOfProjectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "project_num");
      final int _cursorIndexOfAchievement = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement");
      final int _cursorIndexOfFoul = CursorUtil.getColumnIndexOrThrow(_cursor, "foul");
      final int _cursorIndexOfProgressData = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_data");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "test_time");
      final ScoreDetail _result;
      // No matching row gives null.
      if(_cursor.moveToFirst()) {
        _result = new ScoreDetail();
        _result.setExamNumber(_cursor.getString(_cursorIndexOfExamNumber));
        _result.setProjectNum(_cursor.getString(_cursorIndexOfProjectNum));
        _result.setAchievement(_cursor.getString(_cursorIndexOfAchievement));
        _result.setFoul(_cursor.getString(_cursorIndexOfFoul));
        _result.setProgressData(_cursor.getString(_cursorIndexOfProgressData));
        _result.setRank(_cursor.getString(_cursorIndexOfRank));
        _result.setTestTime(_cursor.getString(_cursorIndexOfTestTime));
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
