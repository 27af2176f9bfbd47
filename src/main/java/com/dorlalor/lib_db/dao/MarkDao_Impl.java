/*
 * Stores and reads Mark records in the Room-managed Mark table, converting between Mark objects
 * and rows. Writes go through one insertion adapter, one deletion adapter and three shared
 * update/delete statements, all built in the constructor. Each write runs in its own transaction,
 * and that transaction commits only if the statement returns without throwing. Reads take a pooled
 * RoomSQLiteQuery and bind arguments in the order of the ? placeholders. They turn the cursor into
 * Mark objects or strings, then close the cursor and release the query in finally. A null string
 * argument is bound as SQL NULL, and an `= ?` comparison never matches NULL, so null filters
 * select, count, update or delete nothing.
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

import com.dorlalor.lib_db.entity.Mark;

import java.util.ArrayList;
import java.util.List;

/**
 * Every adapter and shared statement here is tied to the single database passed to the constructor
 * and is reused by every call. A maintainer changing a column name must change it in the insert
 * column list, the bind positions, each query's getColumnIndexOrThrow calls and the tolerant
 * converter at the end, or reads will throw or silently skip the field.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MarkDao_Impl implements MarkDao {
  // Database that every adapter, shared statement and query in this class runs against; also the
  // owner of the transactions begun by each write.
  private final RoomDatabase __db;

  // Used by save and saveAll to write one or many Mark rows with replace-on-conflict semantics.
  private final EntityInsertionAdapter __insertionAdapterOfMark;

  // Used by delete and deleteAll(List) to remove rows by id only.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMark;

  // Shared statement behind deleteAll(); it is acquired and released around each call so the
  // compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared statement behind updateProjectName, taking the new name then the old name.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProjectName;

  // Shared statement behind deleteAllByFlag, which deletes by mark_type.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByFlag;

  public MarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Writes every Mark column in a fixed order; bind positions 1 to 9 below must match the column
    // list in createQuery one for one.
    this.__insertionAdapterOfMark = new EntityInsertionAdapter<Mark>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, which for an INTEGER PRIMARY KEY column lets
        // SQLite choose a new row id; a nonzero id that already exists makes OR REPLACE overwrite
        // that row instead of failing.
        return "INSERT OR REPLACE INTO `Mark`(`id`,`mark_grade`,`mark_sex`,`mark_projectName`,`mark_fh`,`mark_result`,`mark_score`,`mark_level`,`mark_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Mark value) {
        // The id is always bound as a number, so a Mark with id 0 becomes a new row through the
        // nullif in the query, while a Mark with id 7 replaces row 7 if it exists.
        stmt.bindLong(1, value.getId());
        // Each string field is bound as NULL when absent because Android's bindString rejects a
        // null value; the same pattern repeats for positions 3 to 9.
        if (value.getGrade() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGrade());
        }
        if (value.getSex() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSex());
        }
        if (value.getProjectName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProjectName());
        }
        if (value.getFh() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFh());
        }
        if (value.getResult() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getResult());
        }
        if (value.getScore() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getScore());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLevel());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
      }
    };
    // Deletion matches on id alone, so the other fields of the Mark passed in are ignored, and a
    // Mark whose id is not in the table deletes nothing without error.
    this.__deletionAdapterOfMark = new EntityDeletionOrUpdateAdapter<Mark>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Mark` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Mark value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Removes every row of Mark; it takes no arguments, so the acquired statement needs no
    // binding.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Mark";
        return _query;
      }
    };
    // The first placeholder is the new name and the second the old one, which is why
    // updateProjectName binds mNewName at index 1.
    this.__preparedStmtOfUpdateProjectName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update Mark set mark_projectName = ? where mark_projectName = ?";
        return _query;
      }
    };
    // Deletes every row whose mark_type equals the bound value.
    this.__preparedStmtOfDeleteAllByFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Mark where mark_type =?";
        return _query;
      }
    };
  }

  @Override
  public void save(final Mark mark) {
    // Rejects this blocking call if it is made inside a Room suspending transaction, before any
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __insertionAdapterOfMark.insert(mark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAll(final List<Mark> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so if any element fails, none of the list
      // is kept; an empty list commits an empty transaction.
      __insertionAdapterOfMark.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Mark mark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row with this Mark's id; the outcome count is discarded.
      __deletionAdapterOfMark.handle(mark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Mark> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each listed Mark by id inside one transaction, so a failure part way rolls back
      // the earlier deletions too.
      __deletionAdapterOfMark.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released only after
    // endTransaction, so another caller cannot reuse it while this delete is still running.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The affected row count is computed but not returned; callers cannot tell whether any rows
      // were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateProjectName(final String mNewName, final String mOldName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProjectName.acquire();
    // Binding order follows the SQL: index 1 is the new name and index 2 the old one, so
    // updateProjectName("B", "A") renames every project "A" to "B".
    int _argIndex = 1;
    if (mNewName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mNewName);
    }
    _argIndex = 2;
    // A null old name compares as NULL, so no row matches and nothing is renamed; a null new name
    // with a real old name sets those rows' mark_projectName to NULL.
    if (mOldName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mOldName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the shared statement even when the update throws, so later
      // calls can reuse it.
      __preparedStmtOfUpdateProjectName.release(_stmt);
    }
  }

  @Override
  public void deleteAllByFlag(final String markFlag) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, execute, release order as updateProjectName; a null flag deletes no rows
    // because mark_type = NULL is never true.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByFlag.acquire();
    int _argIndex = 1;
    if (markFlag == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, markFlag);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllByFlag.release(_stmt);
    }
  }

  @Override
  public List<Mark> getAll() {
    // A query with no parameters, so the pooled statement is acquired with an argument count of 0.
    final String _sql = "select * from Mark";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read straight from the database without being copied first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up once before the loop, and any missing column throws here
      // rather than leaving a field unset.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_grade");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_sex");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_projectName");
      final int _cursorIndexOfFh = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_fh");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_result");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_score");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_level");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_type");
      // getCount only sizes the list up front; the loop below decides its contents, and an empty
      // table yields an empty list, never null.
      final List<Mark> _result = new ArrayList<Mark>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Mark _item;
        _item = new Mark();
        // id is read as an int; a NULL column value is read through getString as null for every
        // other field.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setGrade(_cursor.getString(_cursorIndexOfGrade));
        _item.setSex(_cursor.getString(_cursorIndexOfSex));
        _item.setProjectName(_cursor.getString(_cursorIndexOfProjectName));
        _item.setFh(_cursor.getString(_cursorIndexOfFh));
        _item.setResult(_cursor.getString(_cursorIndexOfResult));
        _item.setScore(_cursor.getString(_cursorIndexOfScore));
        _item.setLevel(_cursor.getString(_cursorIndexOfLevel));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the success and
      // exception paths.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Mark> getAll(final String markFlag) {
    // Returns only rows whose mark_type equals markFlag; a null flag returns an empty list.
    final String _sql = "select * from Mark where mark_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (markFlag == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The argument count passed to acquire (1 here) must equal the number of placeholders bound.
      _statement.bindString(_argIndex, markFlag);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_grade");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_sex");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_projectName");
      final int _cursorIndexOfFh = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_fh");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_result");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_score");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_level");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_type");
      final List<Mark> _result = new ArrayList<Mark>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Mark _item;
        _item = new Mark();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setGrade(_cursor.getString(_cursorIndexOfGrade));
        _item.setSex(_cursor.getString(_cursorIndexOfSex));
        _item.setProjectName(_cursor.getString(_cursorIndexOfProjectName));
        _item.setFh(_cursor.getString(_cursorIndexOfFh));
        _item.setResult(_cursor.getString(_cursorIndexOfResult));
        _item.setScore(_cursor.getString(_cursorIndexOfScore));
        _item.setLevel(_cursor.getString(_cursorIndexOfLevel));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Mark> getAll(final String grade, final String projectName) {
    // Both filters must match; for example grade "3" and project "X" return only rows with exactly
    // those two values, and a null for either returns nothing.
    final String _sql = "select * from Mark where mark_grade = ? and mark_projectName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (grade == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, grade);
    }
    _argIndex = 2;
    if (projectName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_grade");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_sex");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_projectName");
      final int _cursorIndexOfFh = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_fh");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_result");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_score");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_level");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_type");
      final List<Mark> _result = new ArrayList<Mark>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Mark _item;
        _item = new Mark();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setGrade(_cursor.getString(_cursorIndexOfGrade));
        _item.setSex(_cursor.getString(_cursorIndexOfSex));
        _item.setProjectName(_cursor.getString(_cursorIndexOfProjectName));
        _item.setFh(_cursor.getString(_cursorIndexOfFh));
        _item.setResult(_cursor.getString(_cursorIndexOfResult));
        _item.setScore(_cursor.getString(_cursorIndexOfScore));
        _item.setLevel(_cursor.getString(_cursorIndexOfLevel));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Mark> getAll(final String grade, final String projectName, final String sex) {
    // Adds sex as a third equality filter, bound at index 3 after grade and project name.
    final String _sql = "select * from Mark where mark_grade = ? and mark_projectName = ? and mark_sex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (grade == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, grade);
    }
    _argIndex = 2;
    if (projectName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectName);
    }
    _argIndex = 3;
    if (sex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sex);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_grade");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_sex");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_projectName");
      final int _cursorIndexOfFh = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_fh");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_result");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_score");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_level");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_type");
      final List<Mark> _result = new ArrayList<Mark>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Mark _item;
        _item = new Mark();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setGrade(_cursor.getString(_cursorIndexOfGrade));
        _item.setSex(_cursor.getString(_cursorIndexOfSex));
        _item.setProjectName(_cursor.getString(_cursorIndexOfProjectName));
        _item.setFh(_cursor.getString(_cursorIndexOfFh));
        _item.setResult(_cursor.getString(_cursorIndexOfResult));
        _item.setScore(_cursor.getString(_cursorIndexOfScore));
        _item.setLevel(_cursor.getString(_cursorIndexOfLevel));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Mark> getAll(final String grade, final String projectName, final String sex,
      final String markFlag) {
    // All four filters must match at once; getAll("3", "X", "M", "f") keeps only rows where grade
    // is "3", project "X", sex "M" and type "f".
    final String _sql = "select * from Mark where mark_grade = ? and mark_projectName = ? and mark_sex = ? and mark_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (grade == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, grade);
    }
    _argIndex = 2;
    if (projectName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectName);
    }
    _argIndex = 3;
    if (sex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sex);
    }
    _argIndex = 4;
    if (markFlag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, markFlag);
    }
    // The check against a suspending transaction runs after binding and before the query is sent
    // to the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_grade");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_sex");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_projectName");
      final int _cursorIndexOfFh = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_fh");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_result");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_score");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_level");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_type");
      final List<Mark> _result = new ArrayList<Mark>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Mark _item;
        _item = new Mark();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setGrade(_cursor.getString(_cursorIndexOfGrade));
        _item.setSex(_cursor.getString(_cursorIndexOfSex));
        _item.setProjectName(_cursor.getString(_cursorIndexOfProjectName));
        _item.setFh(_cursor.getString(_cursorIndexOfFh));
        _item.setResult(_cursor.getString(_cursorIndexOfResult));
        _item.setScore(_cursor.getString(_cursorIndexOfScore));
        _item.setLevel(_cursor.getString(_cursorIndexOfLevel));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean checkIsExists(final String mMarkFlag) {
    // EXISTS stops at the first matching row and yields a single row holding 1 or 0, which is
    // cheaper than counting.
    final String _sql = "SELECT EXISTS(SELECT * FROM Mark WHERE mark_type = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mMarkFlag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mMarkFlag);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final boolean _result;
      // The fallback to false covers a cursor with no rows; a value of 1 becomes true and 0
      // becomes false.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countAll(final String markFlag) {
    // count(*) always returns one row, so the else branch returning 0 is only a guard; a null flag
    // counts 0 rows.
    final String _sql = "select count(*) from Mark where mark_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (markFlag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, markFlag);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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

  @Override
  public List<String> getGrades() {
    // DISTINCT collapses repeated grades, and all rows with a NULL grade collapse into a single
    // null entry in the returned list.
    final String _sql = "select distinct mark_grade from Mark";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the only column selected, so the index is fixed rather than looked up by
        // name.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getGradesByFlag(final String markFlag) {
    // Same as getGrades but limited to rows of one mark_type; a null flag gives an empty list.
    final String _sql = "select distinct mark_grade from Mark where mark_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (markFlag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, markFlag);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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

  @Override
  public List<String> getProjects() {
    // Distinct project names across all rows; a NULL project name appears once as a null element.
    final String _sql = "select distinct mark_projectName from Mark";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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

  @Override
  public List<String> getProjectsByFlag(final String markFlag) {
    // Distinct project names for one mark_type, read from column 0.
    final String _sql = "select distinct mark_projectName from Mark where mark_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (markFlag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, markFlag);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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

  @Override
  public List<String> getSexsByFlag(final String markFlag) {
    // Distinct sex values for one mark_type; the list order is whatever the database returns, as
    // no ORDER BY is given.
    final String _sql = "select distinct mark_sex from Mark where mark_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (markFlag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, markFlag);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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

  // Runs a caller-built query, so the returned columns are not known in advance and rows are built
  // by the tolerant converter below.
  @Override
  public List<Mark> getAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // No argument binding happens here; the caller's query must already carry its arguments.
    final Cursor cursor = DBUtil.query(__db, query, false);
    try {
      final List<Mark> result = new ArrayList<Mark>(cursor.getCount());
      while (cursor.moveToNext()) {
        final Mark item = __entityCursorConverter_comJkkcLibDbEntityMark(cursor);
        result.add(item);
      }
      return result;
    } finally {
      // Only the cursor is closed; the query object belongs to the caller and is not released
      // here.
      cursor.close();
    }
  }

  // Builds a Mark from the current cursor row by column name; unlike the fixed queries it uses
  // getColumnIndex, which returns -1 for an absent column.
  private Mark __entityCursorConverter_comJkkcLibDbEntityMark(Cursor cursor) {
    final Mark entity = new Mark();
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    // A column missing from the caller's projection is skipped, so that field keeps whatever value
    // new Mark() gave it instead of causing an exception.
    if (_cursorIndexOfId != -1) {
      entity.setId(cursor.getInt(_cursorIndexOfId));
    }
    final int _cursorIndexOfGrade = cursor.getColumnIndex("mark_grade");
    if (_cursorIndexOfGrade != -1) {
      entity.setGrade(cursor.getString(_cursorIndexOfGrade));
    }
    final int _cursorIndexOfSex = cursor.getColumnIndex("mark_sex");
    if (_cursorIndexOfSex != -1) {
      entity.setSex(cursor.getString(_cursorIndexOfSex));
    }
    final int _cursorIndexOfProjectName = cursor.getColumnIndex("mark_projectName");
    if (_cursorIndexOfProjectName != -1) {
      entity.setProjectName(cursor.getString(_cursorIndexOfProjectName));
    }
    final int _cursorIndexOfFh = cursor.getColumnIndex("mark_fh");
    if (_cursorIndexOfFh != -1) {
      entity.setFh(cursor.getString(_cursorIndexOfFh));
    }
    final int _cursorIndexOfResult = cursor.getColumnIndex("mark_result");
    if (_cursorIndexOfResult != -1) {
      entity.setResult(cursor.getString(_cursorIndexOfResult));
    }
    final int _cursorIndexOfScore = cursor.getColumnIndex("mark_score");
    if (_cursorIndexOfScore != -1) {
      entity.setScore(cursor.getString(_cursorIndexOfScore));
    }
    final int _cursorIndexOfLevel = cursor.getColumnIndex("mark_level");
    if (_cursorIndexOfLevel != -1) {
      entity.setLevel(cursor.getString(_cursorIndexOfLevel));
    }
    final int _cursorIndexOfType = cursor.getColumnIndex("mark_type");
    if (_cursorIndexOfType != -1) {
      entity.setType(cursor.getString(_cursorIndexOfType));
    }
    return entity;
  }
}
