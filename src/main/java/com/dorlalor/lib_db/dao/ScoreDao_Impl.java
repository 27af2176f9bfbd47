/*
 * Stores and reads exam score rows in the `jkkc_achievement` SQLite table through Room, mapping
 * each row to a `Score` object and back. Writes go through reusable statement helpers that the
 * constructor builds once, and each write runs inside its own transaction, so a failure leaves the
 * table unchanged. Reads bind their arguments to a pooled query, walk the resulting cursor, copy
 * columns into new objects, and then close the cursor and return the query to its pool in a
 * `finally` block. Three methods take a caller-built query instead, and map rows that may join
 * student columns with score columns into `StudentAndScore` objects.
 */
package com.dorlalor.lib_db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorlalor.lib_db.entity.StudentAndScore;
import com.lib.base.entry.Score;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method goes through the single database handle held here. The four statement helpers are
 * created once in the constructor and reused by later calls, so one instance should live as long
 * as the database it wraps.
 */
public final class ScoreDao_Impl implements ScoreDao {
  /**
   * Every query, transaction and statement helper in this class runs against this handle. The
   * constructor also passes it to each helper, so they all share one connection and one
   * transaction state.
   */
  private final RoomDatabase db;

  /**
   * Builds and binds the seventeen-column insert used by `save` and `saveAll`. It writes every
   * column of `Score`, so a new field in `Score` needs a new column, a new placeholder and a new
   * bind step here.
   */
  private final EntityInsertionAdapter insertionAdapterOfScore;

  /**
   * Deletes by the pair (exam_number, project_num) read from a whole `Score` object. `delete` uses
   * it, and every other column of the object is ignored.
   */
  private final EntityDeletionOrUpdateAdapter deletionAdapterOfScore;

  /**
   * Holds the compiled statement that clears the table. `deleteAll` must acquire it and release it
   * on every call, so the next caller can reuse it.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  /**
   * Holds the same two-key delete as the deletion adapter, but it binds plain strings instead of a
   * `Score`. `deleteScore` acquires it, binds it and releases it on each call.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteScore;

  /**
   * Only creates the helper objects here. None of their SQL reaches the database until a method
   * first acquires or uses them.
   */
  public ScoreDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfScore = new EntityInsertionAdapter<Score>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list fixes the bind positions below: position 1 is exam_number
        // and position 17 is exception_reason. Any reordering must change both together. `OR
        // REPLACE` means a row that conflicts with a unique constraint is removed and replaced
        // instead of causing an error.
        return "INSERT OR REPLACE INTO `jkkc_achievement`(`exam_number`,`plan_id`,`project_num`,`achievement`,`state`,`video_path`,`create_time`,`update_time`,`start_time`,`end_time`,`bx_num`,`student_code`,`passing_time`,`test_time`,`serial_number`,`achievement_type`,`exception_reason`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Score value) {
        // Each nullable string getter is checked first so that a Java null becomes an SQL NULL.
        // The same null check repeats for every string column up to position 17.
        if (value.getExamNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExamNumber());
        }
        if (value.getPlanId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlanId());
        }
        if (value.getProjectNum() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProjectNum());
        }
        if (value.getAchievement() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAchievement());
        }
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getState());
        }
        if (value.getVideoPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoPath());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdateTime());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEndTime());
        }
        if (value.getBxNum() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBxNum());
        }
        if (value.getStudentCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStudentCode());
        }
        if (value.getPassingTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPassingTime());
        }
        // Position 14 is bound with no null check because `getTestTime` returns a primitive long,
        // so a value is always written, and an unset field is stored as 0.
        stmt.bindLong(14, value.getTestTime());
        if (value.getSerialNumber() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSerialNumber());
        }
        // Like position 14, the achievement type is a primitive int, widened to long for binding,
        // so the column never receives NULL from this path.
        stmt.bindLong(16, value.getAchievementType());
        if (value.getExceptionReason() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getExceptionReason());
        }
      }
    };
    this.deletionAdapterOfScore = new EntityDeletionOrUpdateAdapter<Score>(__db) {
      @Override
      public String createQuery() {
        // The row to delete is chosen only by these two keys. If either key of the passed `Score`
        // is null, the comparison `= NULL` is never true in SQL, so nothing is deleted.
        return "DELETE FROM `jkkc_achievement` WHERE `exam_number` = ? AND `project_num` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Score value) {
        // The bind positions follow the placeholder order in the query above: exam number first,
        // project number second.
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
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed when this statement is
        // executed.
        final String _query = "delete from jkkc_achievement";
        return _query;
      }
    };
    this.preparedStmtOfDeleteScore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order is exam_number, then project_num. `deleteScore` binds its
        // arguments in that same order.
        final String _query = "delete from jkkc_achievement where exam_number = ? and project_num = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces a single score row inside its own transaction.
   */
  @Override
  public void save(final Score score) {
    // Room's check that this blocking call is not made from inside a coroutine-based transaction.
    // It is done before any database work begins.
    db.assertNotSuspendingTransaction();
    // The transaction makes the insert all-or-nothing. If `insert` throws,
    // `setTransactionSuccessful` is skipped and the `endTransaction` in `finally` rolls the change
    // back.
    db.beginTransaction();
    try {
      insertionAdapterOfScore.insert(score);
      // Marks the transaction for commit. This must come after the last write and before
      // `endTransaction`, or the work is discarded.
      db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction is always closed and never left open
      // on this connection.
      db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction. For example, with three scores where the third
   * insert throws, the first two are rolled back too and the table is left as it was.
   */
  @Override
  public void saveAll(final List<Score> list) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The adapter binds and executes one insert per element with the same statement. Because of
      // `OR REPLACE`, a later element that conflicts with an earlier one in the same list replaces
      // it.
      insertionAdapterOfScore.insert(list);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Removes the row matching the score's exam number and project number. Other fields of the
   * object play no part in the match.
   */
  @Override
  public void delete(final Score score) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // `handle` binds the two keys of the object and executes the delete. It runs inside the
      // transaction, so any failure here is rolled back.
      deletionAdapterOfScore.handle(score);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Empties the table in one transaction.
   */
  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction begins, and it is given back only in
    // the `finally` block below.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Releasing after `endTransaction` returns the shared statement even when the delete throws.
      // Without this, later calls could not reuse it.
      preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes the row keyed by these two strings without needing a `Score` object. If either
   * argument is null, nothing matches, because SQL `= NULL` is never true.
   */
  @Override
  public void deleteScore(final String examNumber, final String projectCode) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteScore.acquire();
    // Arguments are bound before the transaction starts. The index follows the placeholder order:
    // 1 is exam_number and 2 is project_num.
    int _argIndex = 1;
    if (examNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, examNumber);
    }
    _argIndex = 2;
    // The second argument is bound to project_num. Swapping the arguments at a call site would
    // silently match nothing, or match the wrong row.
    if (projectCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectCode);
    }
    // The bound statement runs in its own transaction, and it is released in `finally` as in
    // `deleteAll`.
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDeleteScore.release(_stmt);
    }
  }

  /**
   * Returns every row of the table as new `Score` objects. The list is empty, not null, when the
   * table has no rows.
   */
  @Override
  public List<Score> getAll() {
    final String _sql = "select * from jkkc_achievement";
    // Acquires a pooled query with zero arguments. It must be released once reading is done, which
    // the `finally` block guarantees.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      // `getColumnIndexOrThrow` makes the read fail at once if a column is missing. That is valid
      // here because `select *` on this table is expected to return all seventeen columns.
      final int _cursorIndexOfExamNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_number");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfProjectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "project_num");
      final int _cursorIndexOfAchievement = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfBxNum = CursorUtil.getColumnIndexOrThrow(_cursor, "bx_num");
      final int _cursorIndexOfStudentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "student_code");
      final int _cursorIndexOfPassingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "passing_time");
      final int _cursorIndexOfTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "test_time");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
      final int _cursorIndexOfAchievementType = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type");
      final int _cursorIndexOfExceptionReason = CursorUtil.getColumnIndexOrThrow(_cursor, "exception_reason");
      // The cursor's row count sizes the list, so adding items never needs to regrow it.
      final List<Score> _result = new ArrayList<Score>(_cursor.getCount());
      // `moveToNext` starts before the first row, so each row, including the first, is visited
      // exactly once. The loop ends when it returns false.
      while(_cursor.moveToNext()) {
        final Score _item;
        _item = new Score();
        final String _tmpExamNumber;
        _tmpExamNumber = _cursor.getString(_cursorIndexOfExamNumber);
        _item.setExamNumber(_tmpExamNumber);
        final String _tmpPlanId;
        _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        _item.setPlanId(_tmpPlanId);
        final String _tmpProjectNum;
        _tmpProjectNum = _cursor.getString(_cursorIndexOfProjectNum);
        _item.setProjectNum(_tmpProjectNum);
        final String _tmpAchievement;
        _tmpAchievement = _cursor.getString(_cursorIndexOfAchievement);
        _item.setAchievement(_tmpAchievement);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpVideoPath;
        _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
        _item.setVideoPath(_tmpVideoPath);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final String _tmpBxNum;
        _tmpBxNum = _cursor.getString(_cursorIndexOfBxNum);
        _item.setBxNum(_tmpBxNum);
        final String _tmpStudentCode;
        _tmpStudentCode = _cursor.getString(_cursorIndexOfStudentCode);
        _item.setStudentCode(_tmpStudentCode);
        final String _tmpPassingTime;
        _tmpPassingTime = _cursor.getString(_cursorIndexOfPassingTime);
        _item.setPassingTime(_tmpPassingTime);
        final long _tmpTestTime;
        // The test time and achievement type are read as numbers, matching how `bind` stored them
        // with `bindLong`. The other columns are read as strings.
        _tmpTestTime = _cursor.getLong(_cursorIndexOfTestTime);
        _item.setTestTime(_tmpTestTime);
        final String _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        _item.setSerialNumber(_tmpSerialNumber);
        final int _tmpAchievementType;
        _tmpAchievementType = _cursor.getInt(_cursorIndexOfAchievementType);
        _item.setAchievementType(_tmpAchievementType);
        final String _tmpExceptionReason;
        _tmpExceptionReason = _cursor.getString(_cursorIndexOfExceptionReason);
        _item.setExceptionReason(_tmpExceptionReason);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed first, and then the query goes back to its pool. Both steps run even
      // if the mapping throws.
      _statement.release();
    }
  }

  /**
   * Returns the row matching both keys, or null when none matches.
   */
  @Override
  public Score getOneById(final String exam_number, final String project_num) {
    final String _sql = "select * from jkkc_achievement where exam_number = ? and project_num = ?";
    // The `2` reserves two argument slots, which must equal the number of `?` placeholders in the
    // SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, which never equals a stored value, so the method then
    // returns null.
    if (exam_number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, exam_number);
    }
    _argIndex = 2;
    if (project_num == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, project_num);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfExamNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_number");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfProjectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "project_num");
      final int _cursorIndexOfAchievement = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfBxNum = CursorUtil.getColumnIndexOrThrow(_cursor, "bx_num");
      final int _cursorIndexOfStudentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "student_code");
      final int _cursorIndexOfPassingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "passing_time");
      final int _cursorIndexOfTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "test_time");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
      final int _cursorIndexOfAchievementType = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type");
      final int _cursorIndexOfExceptionReason = CursorUtil.getColumnIndexOrThrow(_cursor, "exception_reason");
      final Score _result;
      // Only the first row is read. If more than one row shared both keys, the remaining rows
      // would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new Score();
        final String _tmpExamNumber;
        _tmpExamNumber = _cursor.getString(_cursorIndexOfExamNumber);
        _result.setExamNumber(_tmpExamNumber);
        final String _tmpPlanId;
        _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        _result.setPlanId(_tmpPlanId);
        final String _tmpProjectNum;
        _tmpProjectNum = _cursor.getString(_cursorIndexOfProjectNum);
        _result.setProjectNum(_tmpProjectNum);
        final String _tmpAchievement;
        _tmpAchievement = _cursor.getString(_cursorIndexOfAchievement);
        _result.setAchievement(_tmpAchievement);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _result.setState(_tmpState);
        final String _tmpVideoPath;
        _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
        _result.setVideoPath(_tmpVideoPath);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        _result.setStartTime(_tmpStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        _result.setEndTime(_tmpEndTime);
        final String _tmpBxNum;
        _tmpBxNum = _cursor.getString(_cursorIndexOfBxNum);
        _result.setBxNum(_tmpBxNum);
        final String _tmpStudentCode;
        _tmpStudentCode = _cursor.getString(_cursorIndexOfStudentCode);
        _result.setStudentCode(_tmpStudentCode);
        final String _tmpPassingTime;
        _tmpPassingTime = _cursor.getString(_cursorIndexOfPassingTime);
        _result.setPassingTime(_tmpPassingTime);
        final long _tmpTestTime;
        _tmpTestTime = _cursor.getLong(_cursorIndexOfTestTime);
        _result.setTestTime(_tmpTestTime);
        final String _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        _result.setSerialNumber(_tmpSerialNumber);
        final int _tmpAchievementType;
        _tmpAchievementType = _cursor.getInt(_cursorIndexOfAchievementType);
        _result.setAchievementType(_tmpAchievementType);
        final String _tmpExceptionReason;
        _tmpExceptionReason = _cursor.getString(_cursorIndexOfExceptionReason);
        _result.setExceptionReason(_tmpExceptionReason);
      } else {
        // Null signals "no such row". Callers must check for it before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns each distinct project_num value once, in the order SQLite yields them. The order is
   * not fixed, because the query has no ORDER BY.
   */
  @Override
  public List<String> getProjectNum() {
    // `distinct` collapses repeated project numbers. For example, if the stored values are A, A,
    // B, the result is A, B. A NULL project_num appears as a single null entry.
    final String _sql = "select distinct project_num from jkkc_achievement";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the only column the query selects, so the index is fixed and no name lookup
        // is needed.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the distinct leading part of each update_time value.
   */
  @Override
  public List<String> getTime() {
    // In SQLite, `substr` with start 0 and length 11 returns only the first 10 characters, because
    // position 0 lies before the first character. For "abcdefghijklmn" it gives "abcdefghij". Rows
    // that share those 10 characters are merged by `distinct`.
    final String _sql = "select distinct substr(update_time ,0 ,11) from jkkc_achievement";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows whose project_num equals the argument.
   */
  @Override
  public int getProCount(final String projectNum) {
    final String _sql = "select count(*) from jkkc_achievement where project_num = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL. `project_num = NULL` matches no row, so the count is 0.
    if (projectNum == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectNum);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _result;
      // `count(*)` without GROUP BY returns exactly one row, so the first branch is the normal
      // path. The 0 fallback applies only to an empty cursor.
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

  /**
   * Counts every row in the table, returned as a long.
   */
  @Override
  public long countAll() {
    final String _sql = "select count(*) from jkkc_achievement";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // The count is read as a long. This matches the return type, so large counts are not
        // narrowed to int.
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the same row as `getOneById`, but takes the project number first and the exam number
   * second. The first parameter is bound to project_num.
   */
  @Override
  public Score getOneByProjectNameAndId(final String projectName, final String exam_number) {
    // The placeholder order here is the reverse of `getOneById`: project_num first, then
    // exam_number. The binding below follows this order.
    final String _sql = "select * from jkkc_achievement where project_num = ? AND exam_number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (projectName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectName);
    }
    _argIndex = 2;
    if (exam_number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, exam_number);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfExamNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_number");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfProjectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "project_num");
      final int _cursorIndexOfAchievement = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfBxNum = CursorUtil.getColumnIndexOrThrow(_cursor, "bx_num");
      final int _cursorIndexOfStudentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "student_code");
      final int _cursorIndexOfPassingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "passing_time");
      final int _cursorIndexOfTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "test_time");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
      final int _cursorIndexOfAchievementType = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type");
      final int _cursorIndexOfExceptionReason = CursorUtil.getColumnIndexOrThrow(_cursor, "exception_reason");
      final Score _result;
      if(_cursor.moveToFirst()) {
        _result = new Score();
        final String _tmpExamNumber;
        _tmpExamNumber = _cursor.getString(_cursorIndexOfExamNumber);
        _result.setExamNumber(_tmpExamNumber);
        final String _tmpPlanId;
        _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        _result.setPlanId(_tmpPlanId);
        final String _tmpProjectNum;
        _tmpProjectNum = _cursor.getString(_cursorIndexOfProjectNum);
        _result.setProjectNum(_tmpProjectNum);
        final String _tmpAchievement;
        _tmpAchievement = _cursor.getString(_cursorIndexOfAchievement);
        _result.setAchievement(_tmpAchievement);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _result.setState(_tmpState);
        final String _tmpVideoPath;
        _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
        _result.setVideoPath(_tmpVideoPath);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        _result.setStartTime(_tmpStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        _result.setEndTime(_tmpEndTime);
        final String _tmpBxNum;
        _tmpBxNum = _cursor.getString(_cursorIndexOfBxNum);
        _result.setBxNum(_tmpBxNum);
        final String _tmpStudentCode;
        _tmpStudentCode = _cursor.getString(_cursorIndexOfStudentCode);
        _result.setStudentCode(_tmpStudentCode);
        final String _tmpPassingTime;
        _tmpPassingTime = _cursor.getString(_cursorIndexOfPassingTime);
        _result.setPassingTime(_tmpPassingTime);
        final long _tmpTestTime;
        _tmpTestTime = _cursor.getLong(_cursorIndexOfTestTime);
        _result.setTestTime(_tmpTestTime);
        final String _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        _result.setSerialNumber(_tmpSerialNumber);
        final int _tmpAchievementType;
        _tmpAchievementType = _cursor.getInt(_cursorIndexOfAchievementType);
        _result.setAchievementType(_tmpAchievementType);
        final String _tmpExceptionReason;
        _tmpExceptionReason = _cursor.getString(_cursorIndexOfExceptionReason);
        _result.setExceptionReason(_tmpExceptionReason);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows whose state column equals the fixed literal in the query. The value compared
   * is whatever `bind` stored from `getState`.
   */
  @Override
  public int getNoLoadCount() {
    // The literal is part of the SQL text, so no argument is bound. It must match the stored state
    // text exactly, since SQL `=` compares strings exactly.
    final String _sql = "select count(*) from jkkc_achievement where state = '未上传'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _result;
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

  /**
   * Maps the rows of a caller-built query into `StudentAndScore` objects. Each object has its
   * student fields set and, when any score column holds a value, a nested `Score`.
   */
  @Override
  public List<StudentAndScore> getAllScore(final SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    // The caller owns this query. Unlike the pooled queries above, it is not released here; only
    // the cursor is closed.
    final Cursor _cursor = DBUtil.query(db, query, false);
    try {
      // `getColumnIndex` returns -1 for a column the query did not select, instead of throwing.
      // Every later read is guarded by that -1, so a query may select any subset of these columns.
      final int _cursorIndexOfStudentName = CursorUtil.getColumnIndex(_cursor, "student_name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndex(_cursor, "sex");
      final int _cursorIndexOfCardid = CursorUtil.getColumnIndex(_cursor, "cardid");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndex(_cursor, "class_name");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndex(_cursor, "birthday");
      final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndex(_cursor, "school_name");
      final int _cursorIndexOfIdentityNumber = CursorUtil.getColumnIndex(_cursor, "identity_number");
      final int _cursorIndexOfGradeNumber = CursorUtil.getColumnIndex(_cursor, "grade_number");
      final int _cursorIndexOfStudentNation = CursorUtil.getColumnIndex(_cursor, "student_nation");
      final int _cursorIndexOfClassNo = CursorUtil.getColumnIndex(_cursor, "class_no");
      final int _cursorIndexOfStudentFrom = CursorUtil.getColumnIndex(_cursor, "student_from");
      final int _cursorIndexOfHomeAddress = CursorUtil.getColumnIndex(_cursor, "home_address");
      final int _cursorIndexOfExtendFiled = CursorUtil.getColumnIndex(_cursor, "extend_filed");
      final int _cursorIndexOfStudentPhoto = CursorUtil.getColumnIndex(_cursor, "student_photo");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndex(_cursor, "localPath");
      final int _cursorIndexOfExamNumber = CursorUtil.getColumnIndex(_cursor, "exam_number");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndex(_cursor, "plan_id");
      final int _cursorIndexOfProjectNum = CursorUtil.getColumnIndex(_cursor, "project_num");
      final int _cursorIndexOfAchievement = CursorUtil.getColumnIndex(_cursor, "achievement");
      final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndex(_cursor, "video_path");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "update_time");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndex(_cursor, "end_time");
      final int _cursorIndexOfBxNum = CursorUtil.getColumnIndex(_cursor, "bx_num");
      final int _cursorIndexOfStudentCode = CursorUtil.getColumnIndex(_cursor, "student_code");
      final int _cursorIndexOfPassingTime = CursorUtil.getColumnIndex(_cursor, "passing_time");
      final int _cursorIndexOfTestTime = CursorUtil.getColumnIndex(_cursor, "test_time");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndex(_cursor, "serial_number");
      final int _cursorIndexOfAchievementType = CursorUtil.getColumnIndex(_cursor, "achievement_type");
      final int _cursorIndexOfExceptionReason = CursorUtil.getColumnIndex(_cursor, "exception_reason");
      final List<StudentAndScore> _result = new ArrayList<StudentAndScore>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Score _tmpScore;
        // A `Score` is built only if at least one score column is present and non-NULL in this
        // row. For example, a row whose seventeen score columns are all NULL or absent gets a null
        // `score` rather than an empty object.
        if (!(_cursorIndexOfExamNumber == -1 || _cursor.isNull(_cursorIndexOfExamNumber)) || !(_cursorIndexOfPlanId == -1 || _cursor.isNull(_cursorIndexOfPlanId)) || !(_cursorIndexOfProjectNum == -1 || _cursor.isNull(_cursorIndexOfProjectNum)) || !(_cursorIndexOfAchievement == -1 || _cursor.isNull(_cursorIndexOfAchievement)) || !(_cursorIndexOfState == -1 || _cursor.isNull(_cursorIndexOfState)) || !(_cursorIndexOfVideoPath == -1 || _cursor.isNull(_cursorIndexOfVideoPath)) || !(_cursorIndexOfCreateTime == -1 || _cursor.isNull(_cursorIndexOfCreateTime)) || !(_cursorIndexOfUpdateTime == -1 || _cursor.isNull(_cursorIndexOfUpdateTime)) || !(_cursorIndexOfStartTime == -1 || _cursor.isNull(_cursorIndexOfStartTime)) || !(_cursorIndexOfEndTime == -1 || _cursor.isNull(_cursorIndexOfEndTime)) || !(_cursorIndexOfBxNum == -1 || _cursor.isNull(_cursorIndexOfBxNum)) || !(_cursorIndexOfStudentCode == -1 || _cursor.isNull(_cursorIndexOfStudentCode)) || !(_cursorIndexOfPassingTime == -1 || _cursor.isNull(_cursorIndexOfPassingTime)) || !(_cursorIndexOfTestTime == -1 || _cursor.isNull(_cursorIndexOfTestTime)) || !(_cursorIndexOfSerialNumber == -1 || _cursor.isNull(_cursorIndexOfSerialNumber)) || !(_cursorIndexOfAchievementType == -1 || _cursor.isNull(_cursorIndexOfAchievementType)) || !(_cursorIndexOfExceptionReason == -1 || _cursor.isNull(_cursorIndexOfExceptionReason))) {
          _tmpScore = new Score();
          // Once the `Score` exists, each present column is copied even when its value is NULL.
          // Absent columns keep the default value of `Score`.
          if (_cursorIndexOfExamNumber != -1) {
            final String _tmpExamNumber;
            _tmpExamNumber = _cursor.getString(_cursorIndexOfExamNumber);
            _tmpScore.setExamNumber(_tmpExamNumber);
          }
          if (_cursorIndexOfPlanId != -1) {
            final String _tmpPlanId;
            _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
            _tmpScore.setPlanId(_tmpPlanId);
          }
          if (_cursorIndexOfProjectNum != -1) {
            final String _tmpProjectNum;
            _tmpProjectNum = _cursor.getString(_cursorIndexOfProjectNum);
            _tmpScore.setProjectNum(_tmpProjectNum);
          }
          if (_cursorIndexOfAchievement != -1) {
            final String _tmpAchievement;
            _tmpAchievement = _cursor.getString(_cursorIndexOfAchievement);
            _tmpScore.setAchievement(_tmpAchievement);
          }
          if (_cursorIndexOfState != -1) {
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            _tmpScore.setState(_tmpState);
          }
          if (_cursorIndexOfVideoPath != -1) {
            final String _tmpVideoPath;
            _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
            _tmpScore.setVideoPath(_tmpVideoPath);
          }
          if (_cursorIndexOfCreateTime != -1) {
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            _tmpScore.setCreateTime(_tmpCreateTime);
          }
          if (_cursorIndexOfUpdateTime != -1) {
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            _tmpScore.setUpdateTime(_tmpUpdateTime);
          }
          if (_cursorIndexOfStartTime != -1) {
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            _tmpScore.setStartTime(_tmpStartTime);
          }
          if (_cursorIndexOfEndTime != -1) {
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            _tmpScore.setEndTime(_tmpEndTime);
          }
          if (_cursorIndexOfBxNum != -1) {
            final String _tmpBxNum;
            _tmpBxNum = _cursor.getString(_cursorIndexOfBxNum);
            _tmpScore.setBxNum(_tmpBxNum);
          }
          if (_cursorIndexOfStudentCode != -1) {
            final String _tmpStudentCode;
            _tmpStudentCode = _cursor.getString(_cursorIndexOfStudentCode);
            _tmpScore.setStudentCode(_tmpStudentCode);
          }
          if (_cursorIndexOfPassingTime != -1) {
            final String _tmpPassingTime;
            _tmpPassingTime = _cursor.getString(_cursorIndexOfPassingTime);
            _tmpScore.setPassingTime(_tmpPassingTime);
          }
          if (_cursorIndexOfTestTime != -1) {
            final long _tmpTestTime;
            _tmpTestTime = _cursor.getLong(_cursorIndexOfTestTime);
            _tmpScore.setTestTime(_tmpTestTime);
          }
          if (_cursorIndexOfSerialNumber != -1) {
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            _tmpScore.setSerialNumber(_tmpSerialNumber);
          }
          if (_cursorIndexOfAchievementType != -1) {
            final int _tmpAchievementType;
            _tmpAchievementType = _cursor.getInt(_cursorIndexOfAchievementType);
            _tmpScore.setAchievementType(_tmpAchievementType);
          }
          if (_cursorIndexOfExceptionReason != -1) {
            final String _tmpExceptionReason;
            _tmpExceptionReason = _cursor.getString(_cursorIndexOfExceptionReason);
            _tmpScore.setExceptionReason(_tmpExceptionReason);
          }
        }  else  {
          // Null marks a student row with no score data. Code reading `score` must handle this
          // case.
          _tmpScore = null;
        }
        final StudentAndScore _item;
        _item = new StudentAndScore();
        // Student fields are set only for the columns the query selected. A missing column leaves
        // the field at its default in `StudentAndScore`.
        if (_cursorIndexOfStudentName != -1) {
          final String _tmpStudentName;
          _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
          _item.setStudentName(_tmpStudentName);
        }
        if (_cursorIndexOfSex != -1) {
          final String _tmpSex;
          _tmpSex = _cursor.getString(_cursorIndexOfSex);
          _item.setSex(_tmpSex);
        }
        if (_cursorIndexOfCardid != -1) {
          final String _tmpCardid;
          _tmpCardid = _cursor.getString(_cursorIndexOfCardid);
          _item.setCardid(_tmpCardid);
        }
        if (_cursorIndexOfClassName != -1) {
          final String _tmpClassName;
          _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
          _item.setClassName(_tmpClassName);
        }
        if (_cursorIndexOfBirthday != -1) {
          final String _tmpBirthday;
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
          _item.setBirthday(_tmpBirthday);
        }
        if (_cursorIndexOfSchoolName != -1) {
          final String _tmpSchoolName;
          _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
          _item.setSchoolName(_tmpSchoolName);
        }
        if (_cursorIndexOfIdentityNumber != -1) {
          final String _tmpIdentityNumber;
          _tmpIdentityNumber = _cursor.getString(_cursorIndexOfIdentityNumber);
          _item.setIdentityNumber(_tmpIdentityNumber);
        }
        if (_cursorIndexOfGradeNumber != -1) {
          final String _tmpGradeNumber;
          _tmpGradeNumber = _cursor.getString(_cursorIndexOfGradeNumber);
          _item.setGradeNumber(_tmpGradeNumber);
        }
        if (_cursorIndexOfStudentNation != -1) {
          final String _tmpStudentNation;
          _tmpStudentNation = _cursor.getString(_cursorIndexOfStudentNation);
          _item.setStudentNation(_tmpStudentNation);
        }
        if (_cursorIndexOfClassNo != -1) {
          final String _tmpClassNo;
          _tmpClassNo = _cursor.getString(_cursorIndexOfClassNo);
          _item.setClassNo(_tmpClassNo);
        }
        if (_cursorIndexOfStudentFrom != -1) {
          final String _tmpStudentFrom;
          _tmpStudentFrom = _cursor.getString(_cursorIndexOfStudentFrom);
          _item.setStudentFrom(_tmpStudentFrom);
        }
        if (_cursorIndexOfHomeAddress != -1) {
          final String _tmpHomeAddress;
          _tmpHomeAddress = _cursor.getString(_cursorIndexOfHomeAddress);
          _item.setHomeAddress(_tmpHomeAddress);
        }
        if (_cursorIndexOfExtendFiled != -1) {
          final String _tmpExtendFiled;
          _tmpExtendFiled = _cursor.getString(_cursorIndexOfExtendFiled);
          _item.setExtendFiled(_tmpExtendFiled);
        }
        if (_cursorIndexOfStudentPhoto != -1) {
          final String _tmpStudentPhoto;
          _tmpStudentPhoto = _cursor.getString(_cursorIndexOfStudentPhoto);
          _item.setStudentPhoto(_tmpStudentPhoto);
        }
        if (_cursorIndexOfLocalPath != -1) {
          final String _tmpLocalPath;
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
          _item.setLocalPath(_tmpLocalPath);
        }
        // The nested score is assigned directly to the public field, not through a setter.
        _item.score = _tmpScore;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed here, because the query object belongs to the caller.
      _cursor.close();
    }
  }

  /**
   * Uses the same mapping as `getAllScore`: the caller supplies the query and its filtering, and a
   * row with no score values gets a null `score`.
   */
  @Override
  public List<StudentAndScore> getScoreByExamNumber(final SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    // The query comes from the caller, so its SQL and arguments decide which rows are mapped. This
    // method adds no filter of its own.
    final Cursor _cursor = DBUtil.query(db, query, false);
    try {
      final int _cursorIndexOfStudentName = CursorUtil.getColumnIndex(_cursor, "student_name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndex(_cursor, "sex");
      final int _cursorIndexOfCardid = CursorUtil.getColumnIndex(_cursor, "cardid");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndex(_cursor, "class_name");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndex(_cursor, "birthday");
      final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndex(_cursor, "school_name");
      final int _cursorIndexOfIdentityNumber = CursorUtil.getColumnIndex(_cursor, "identity_number");
      final int _cursorIndexOfGradeNumber = CursorUtil.getColumnIndex(_cursor, "grade_number");
      final int _cursorIndexOfStudentNation = CursorUtil.getColumnIndex(_cursor, "student_nation");
      final int _cursorIndexOfClassNo = CursorUtil.getColumnIndex(_cursor, "class_no");
      final int _cursorIndexOfStudentFrom = CursorUtil.getColumnIndex(_cursor, "student_from");
      final int _cursorIndexOfHomeAddress = CursorUtil.getColumnIndex(_cursor, "home_address");
      final int _cursorIndexOfExtendFiled = CursorUtil.getColumnIndex(_cursor, "extend_filed");
      final int _cursorIndexOfStudentPhoto = CursorUtil.getColumnIndex(_cursor, "student_photo");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndex(_cursor, "localPath");
      final int _cursorIndexOfExamNumber = CursorUtil.getColumnIndex(_cursor, "exam_number");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndex(_cursor, "plan_id");
      final int _cursorIndexOfProjectNum = CursorUtil.getColumnIndex(_cursor, "project_num");
      final int _cursorIndexOfAchievement = CursorUtil.getColumnIndex(_cursor, "achievement");
      final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndex(_cursor, "video_path");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "update_time");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndex(_cursor, "end_time");
      final int _cursorIndexOfBxNum = CursorUtil.getColumnIndex(_cursor, "bx_num");
      final int _cursorIndexOfStudentCode = CursorUtil.getColumnIndex(_cursor, "student_code");
      final int _cursorIndexOfPassingTime = CursorUtil.getColumnIndex(_cursor, "passing_time");
      final int _cursorIndexOfTestTime = CursorUtil.getColumnIndex(_cursor, "test_time");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndex(_cursor, "serial_number");
      final int _cursorIndexOfAchievementType = CursorUtil.getColumnIndex(_cursor, "achievement_type");
      final int _cursorIndexOfExceptionReason = CursorUtil.getColumnIndex(_cursor, "exception_reason");
      final List<StudentAndScore> _result = new ArrayList<StudentAndScore>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Score _tmpScore;
        // The same test as in `getAllScore`: a `Score` is created only when some score column
        // exists and holds a non-NULL value.
        if (!(_cursorIndexOfExamNumber == -1 || _cursor.isNull(_cursorIndexOfExamNumber)) || !(_cursorIndexOfPlanId == -1 || _cursor.isNull(_cursorIndexOfPlanId)) || !(_cursorIndexOfProjectNum == -1 || _cursor.isNull(_cursorIndexOfProjectNum)) || !(_cursorIndexOfAchievement == -1 || _cursor.isNull(_cursorIndexOfAchievement)) || !(_cursorIndexOfState == -1 || _cursor.isNull(_cursorIndexOfState)) || !(_cursorIndexOfVideoPath == -1 || _cursor.isNull(_cursorIndexOfVideoPath)) || !(_cursorIndexOfCreateTime == -1 || _cursor.isNull(_cursorIndexOfCreateTime)) || !(_cursorIndexOfUpdateTime == -1 || _cursor.isNull(_cursorIndexOfUpdateTime)) || !(_cursorIndexOfStartTime == -1 || _cursor.isNull(_cursorIndexOfStartTime)) || !(_cursorIndexOfEndTime == -1 || _cursor.isNull(_cursorIndexOfEndTime)) || !(_cursorIndexOfBxNum == -1 || _cursor.isNull(_cursorIndexOfBxNum)) || !(_cursorIndexOfStudentCode == -1 || _cursor.isNull(_cursorIndexOfStudentCode)) || !(_cursorIndexOfPassingTime == -1 || _cursor.isNull(_cursorIndexOfPassingTime)) || !(_cursorIndexOfTestTime == -1 || _cursor.isNull(_cursorIndexOfTestTime)) || !(_cursorIndexOfSerialNumber == -1 || _cursor.isNull(_cursorIndexOfSerialNumber)) || !(_cursorIndexOfAchievementType == -1 || _cursor.isNull(_cursorIndexOfAchievementType)) || !(_cursorIndexOfExceptionReason == -1 || _cursor.isNull(_cursorIndexOfExceptionReason))) {
          _tmpScore = new Score();
          if (_cursorIndexOfExamNumber != -1) {
            final String _tmpExamNumber;
            _tmpExamNumber = _cursor.getString(_cursorIndexOfExamNumber);
            _tmpScore.setExamNumber(_tmpExamNumber);
          }
          if (_cursorIndexOfPlanId != -1) {
            final String _tmpPlanId;
            _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
            _tmpScore.setPlanId(_tmpPlanId);
          }
          if (_cursorIndexOfProjectNum != -1) {
            final String _tmpProjectNum;
            _tmpProjectNum = _cursor.getString(_cursorIndexOfProjectNum);
            _tmpScore.setProjectNum(_tmpProjectNum);
          }
          if (_cursorIndexOfAchievement != -1) {
            final String _tmpAchievement;
            _tmpAchievement = _cursor.getString(_cursorIndexOfAchievement);
            _tmpScore.setAchievement(_tmpAchievement);
          }
          if (_cursorIndexOfState != -1) {
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            _tmpScore.setState(_tmpState);
          }
          if (_cursorIndexOfVideoPath != -1) {
            final String _tmpVideoPath;
            _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
            _tmpScore.setVideoPath(_tmpVideoPath);
          }
          if (_cursorIndexOfCreateTime != -1) {
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            _tmpScore.setCreateTime(_tmpCreateTime);
          }
          if (_cursorIndexOfUpdateTime != -1) {
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            _tmpScore.setUpdateTime(_tmpUpdateTime);
          }
          if (_cursorIndexOfStartTime != -1) {
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            _tmpScore.setStartTime(_tmpStartTime);
          }
          if (_cursorIndexOfEndTime != -1) {
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            _tmpScore.setEndTime(_tmpEndTime);
          }
          if (_cursorIndexOfBxNum != -1) {
            final String _tmpBxNum;
            _tmpBxNum = _cursor.getString(_cursorIndexOfBxNum);
            _tmpScore.setBxNum(_tmpBxNum);
          }
          if (_cursorIndexOfStudentCode != -1) {
            final String _tmpStudentCode;
            _tmpStudentCode = _cursor.getString(_cursorIndexOfStudentCode);
            _tmpScore.setStudentCode(_tmpStudentCode);
          }
          if (_cursorIndexOfPassingTime != -1) {
            final String _tmpPassingTime;
            _tmpPassingTime = _cursor.getString(_cursorIndexOfPassingTime);
            _tmpScore.setPassingTime(_tmpPassingTime);
          }
          if (_cursorIndexOfTestTime != -1) {
            final long _tmpTestTime;
            _tmpTestTime = _cursor.getLong(_cursorIndexOfTestTime);
            _tmpScore.setTestTime(_tmpTestTime);
          }
          if (_cursorIndexOfSerialNumber != -1) {
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            _tmpScore.setSerialNumber(_tmpSerialNumber);
          }
          if (_cursorIndexOfAchievementType != -1) {
            final int _tmpAchievementType;
            _tmpAchievementType = _cursor.getInt(_cursorIndexOfAchievementType);
            _tmpScore.setAchievementType(_tmpAchievementType);
          }
          if (_cursorIndexOfExceptionReason != -1) {
            final String _tmpExceptionReason;
            _tmpExceptionReason = _cursor.getString(_cursorIndexOfExceptionReason);
            _tmpScore.setExceptionReason(_tmpExceptionReason);
          }
        }  else  {
          // Null marks a row that has student data but no score values.
          _tmpScore = null;
        }
        final StudentAndScore _item;
        _item = new StudentAndScore();
        if (_cursorIndexOfStudentName != -1) {
          final String _tmpStudentName;
          _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
          _item.setStudentName(_tmpStudentName);
        }
        if (_cursorIndexOfSex != -1) {
          final String _tmpSex;
          _tmpSex = _cursor.getString(_cursorIndexOfSex);
          _item.setSex(_tmpSex);
        }
        if (_cursorIndexOfCardid != -1) {
          final String _tmpCardid;
          _tmpCardid = _cursor.getString(_cursorIndexOfCardid);
          _item.setCardid(_tmpCardid);
        }
        if (_cursorIndexOfClassName != -1) {
          final String _tmpClassName;
          _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
          _item.setClassName(_tmpClassName);
        }
        if (_cursorIndexOfBirthday != -1) {
          final String _tmpBirthday;
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
          _item.setBirthday(_tmpBirthday);
        }
        if (_cursorIndexOfSchoolName != -1) {
          final String _tmpSchoolName;
          _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
          _item.setSchoolName(_tmpSchoolName);
        }
        if (_cursorIndexOfIdentityNumber != -1) {
          final String _tmpIdentityNumber;
          _tmpIdentityNumber = _cursor.getString(_cursorIndexOfIdentityNumber);
          _item.setIdentityNumber(_tmpIdentityNumber);
        }
        if (_cursorIndexOfGradeNumber != -1) {
          final String _tmpGradeNumber;
          _tmpGradeNumber = _cursor.getString(_cursorIndexOfGradeNumber);
          _item.setGradeNumber(_tmpGradeNumber);
        }
        if (_cursorIndexOfStudentNation != -1) {
          final String _tmpStudentNation;
          _tmpStudentNation = _cursor.getString(_cursorIndexOfStudentNation);
          _item.setStudentNation(_tmpStudentNation);
        }
        if (_cursorIndexOfClassNo != -1) {
          final String _tmpClassNo;
          _tmpClassNo = _cursor.getString(_cursorIndexOfClassNo);
          _item.setClassNo(_tmpClassNo);
        }
        if (_cursorIndexOfStudentFrom != -1) {
          final String _tmpStudentFrom;
          _tmpStudentFrom = _cursor.getString(_cursorIndexOfStudentFrom);
          _item.setStudentFrom(_tmpStudentFrom);
        }
        if (_cursorIndexOfHomeAddress != -1) {
          final String _tmpHomeAddress;
          _tmpHomeAddress = _cursor.getString(_cursorIndexOfHomeAddress);
          _item.setHomeAddress(_tmpHomeAddress);
        }
        if (_cursorIndexOfExtendFiled != -1) {
          final String _tmpExtendFiled;
          _tmpExtendFiled = _cursor.getString(_cursorIndexOfExtendFiled);
          _item.setExtendFiled(_tmpExtendFiled);
        }
        if (_cursorIndexOfStudentPhoto != -1) {
          final String _tmpStudentPhoto;
          _tmpStudentPhoto = _cursor.getString(_cursorIndexOfStudentPhoto);
          _item.setStudentPhoto(_tmpStudentPhoto);
        }
        if (_cursorIndexOfLocalPath != -1) {
          final String _tmpLocalPath;
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
          _item.setLocalPath(_tmpLocalPath);
        }
        // Each `StudentAndScore` holds its own new `Score`, or null. No score object is shared
        // between rows.
        _item.score = _tmpScore;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Runs a caller-built query and returns the first column of its first row as an int, or 0 when
   * the query yields no rows.
   */
  @Override
  public int getProjectCountIn(final SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false);
    try {
      final int _result;
      // Only the first row and first column are read, so the query is expected to produce a single
      // value such as a count. Any extra rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed, but the query stays with the caller, as in the other methods that
      // take a `SupportSQLiteQuery`.
      _cursor.close();
    }
  }
}
