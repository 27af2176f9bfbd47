/*
 * Implements ProjectDao on a RoomDatabase. Two adapters are built once in the constructor and turn
 * Project objects into bound INSERT OR REPLACE and DELETE statements. Each write runs inside its
 * own transaction. Each read acquires a RoomSQLiteQuery, binds its argument, maps the cursor onto
 * Project objects or a single value, and then closes the cursor and releases the query in finally,
 * even when mapping throws.
 */
package com.dorlalor.lib_db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorlalor.lib_db.entity.Project;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data access for the Project table, keyed by project_name. Single-row lookups return null
 * when nothing matches; getAll returns an empty list.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProjectDao_Impl implements ProjectDao {
  // The database passed in by the caller; every statement below runs on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Project> __insertionAdapterOfProject;

  private final EntityDeletionOrUpdateAdapter<Project> __deletionAdapterOfProject;

  public ProjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Because the statement is INSERT OR REPLACE, saving a Project whose project_name already
    // exists replaces the whole row. Fields left null on the new object become NULL in the table.
    this.__insertionAdapterOfProject = new EntityInsertionAdapter<Project>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Project`(`project_name`,`project_tag`,`project_unit`,`project_type`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Project value) {
        // Bind positions 1 to 4 follow the column order in createQuery. A null field is bound as
        // SQL NULL rather than skipped, so positions never shift.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getTag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTag());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUnit());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
      }
    };
    this.__deletionAdapterOfProject = new EntityDeletionOrUpdateAdapter<Project>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on the primary key project_name only, so the tag, unit and type of the
        // Project passed in are ignored.
        return "DELETE FROM `Project` WHERE `project_name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Project value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
      }
    };
  }

  @Override
  public void save(final Project object) {
    // This is Room's check that a blocking call like this one is not made inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is never reached, and endTransaction in finally
    // rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProject.insert(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAll(final List<Project> projects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so if one row fails, none of the list is
      // kept.
      __insertionAdapterOfProject.insert(projects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Project project) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is ignored here. Deleting a project that
      // is not in the table is not an error.
      __deletionAdapterOfProject.handle(project);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Project> projects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every project in the list is deleted in one transaction and commits or rolls back
      // together.
      __deletionAdapterOfProject.handleMultiple(projects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Project> getAll() {
    // SQLite table names are case-insensitive, so "project" reaches the same table as "Project".
    final String _sql = "SELECT * FROM project";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up once before the loop. getColumnIndexOrThrow fails if the
      // table lacks one of the four columns.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "project_name");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "project_tag");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "project_unit");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "project_type");
      // The list is sized to the cursor's row count, so it does not grow while rows are added.
      final List<Project> _result = new ArrayList<Project>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Project _item;
        _item = new Project();
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setTag(_cursor.getString(_cursorIndexOfTag));
        _item.setUnit(_cursor.getString(_cursorIndexOfUnit));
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
  public String getUnit(final String name) {
    // LIKE with no wildcard acts as a match that ignores case for ASCII letters, so "50m" also
    // finds "50M". A name containing % or _ is taken as a pattern. A null name binds NULL, which
    // matches no row, so the result is null.
    final String _sql = "select project_unit from Project where project_name like ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final String _result;
      // The result is also null when a row matches but its project_unit is NULL. Callers cannot
      // tell this apart from no match.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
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
  public String getUnitByNum(final String num) {
    // Same lookup as getUnit, but matched against project_tag with LIKE.
    final String _sql = "select project_unit from Project where project_tag like ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (num == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, num);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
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
  public String getNameById(final String num) {
    // Returns the project_name for a tag, using the same LIKE matching as getUnitByNum.
    final String _sql = "select project_name from Project where project_tag like ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (num == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, num);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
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
  public Project getOne(final String name) {
    // Uses = rather than LIKE, so unlike getUnit this match is exact and case-sensitive.
    final String _sql = "SELECT * FROM Project where project_name = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "project_name");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "project_tag");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "project_unit");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "project_type");
      final Project _result;
      if(_cursor.moveToFirst()) {
        _result = new Project();
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setTag(_cursor.getString(_cursorIndexOfTag));
        _result.setUnit(_cursor.getString(_cursorIndexOfUnit));
        _result.setType(_cursor.getString(_cursorIndexOfType));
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
  public Project getOneById(final String id) {
    // Exact match on project_tag. Since the tag is not a key, several rows may share it, and limit
    // 1 returns whichever SQLite reads first.
    final String _sql = "SELECT * FROM Project where project_tag = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "project_name");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "project_tag");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "project_unit");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "project_type");
      final Project _result;
      if(_cursor.moveToFirst()) {
        _result = new Project();
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setTag(_cursor.getString(_cursorIndexOfTag));
        _result.setUnit(_cursor.getString(_cursorIndexOfUnit));
        _result.setType(_cursor.getString(_cursorIndexOfType));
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
  public int count() {
    // COUNT(project_name) skips NULLs. The entity marks the name @NonNull, so this equals the
    // number of rows.
    final String _sql = "select Count(project_name) from Project";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // An aggregate query always returns one row; this branch only guards an empty cursor.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
