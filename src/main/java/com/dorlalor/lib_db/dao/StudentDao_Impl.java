/*
 * Maps Student objects to rows of the jkkc_student table and back, implementing StudentDao on top
 * of a RoomDatabase. Writes go through three entity adapters (insert-or-replace, delete by
 * exam_number, full-row update) and five shared statements for bulk or single-field updates, each
 * run inside its own transaction that commits only when the statement finishes without throwing.
 * Most reads acquire a pooled RoomSQLiteQuery, bind their arguments, open a cursor, and copy each
 * row column by column into a new Student, closing the cursor and releasing the query in a finally
 * block. The insert and update bind positions and every cursor column lookup must stay in step
 * with the 22-column layout named in the insert statement.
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

import com.lib.base.entry.Student;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one RoomDatabase and builds every adapter and shared statement once, in the constructor,
 * so repeated calls reuse the same objects. Instances carry no per-call state beyond those
 * reusable statements, which the Room classes hand out through acquire and take back through
 * release. Callers must not run these methods inside a suspending Room transaction, because each
 * method starts by asserting that.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StudentDao_Impl implements StudentDao {
  // The database every adapter, shared statement and query in this class is bound to. It supplies
  // the transactions and the cursors; the class never opens or closes the database itself.
  private final RoomDatabase __db;

  // Writes a whole Student using INSERT OR REPLACE, so saving a Student whose key already exists
  // replaces that row instead of failing. Both save and saveAll use it.
  private final EntityInsertionAdapter<Student> __insertionAdapterOfStudent;

  // Deletes the single row whose exam_number equals the Student's exam number; all other Student
  // fields are ignored when deleting.
  private final EntityDeletionOrUpdateAdapter<Student> __deletionAdapterOfStudent;

  // Rewrites all 22 columns of the row matched by exam_number; if no row matches, nothing changes
  // and no error is raised.
  private final EntityDeletionOrUpdateAdapter<Student> __updateAdapterOfStudent;

  // Reusable statement with no parameters that empties the whole table; acquired and released only
  // by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement that removes rows whose grade_number equals the fixed literal written in
  // its SQL; countTemp counts that same set of rows.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTemp;

  // Reusable statement with two parameters: the new localPath first, then the exam_number that
  // selects the row.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLocalPathByExamNumber;

  // Reusable statement that writes faceId, albumIndex and localPath together for one exam_number,
  // in that parameter order.
  private final SharedSQLiteStatement __preparedStmtOfSetFaceByExamId;

  // Reusable statement that zeroes faceId and albumIndex on every row at once; it takes no
  // parameters and has no WHERE clause.
  private final SharedSQLiteStatement __preparedStmtOfClearFace;

  // Creates every adapter and shared statement with the same database. Each anonymous subclass
  // only supplies its SQL through createQuery and, for the entity adapters, a bind method; the
  // statements are prepared later, when they are first used.
  public StudentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind method below fills the 22 placeholders in the same order as the column list in
    // createQuery. Adding or reordering a column means changing both, or values will land in the
    // wrong columns.
    this.__insertionAdapterOfStudent = new EntityInsertionAdapter<Student>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that clashes on a unique or primary key
        // constraint before inserting. So saving a Student with an existing exam number overwrites
        // every column of that row, including faceId and albumIndex.
        return "INSERT OR REPLACE INTO `jkkc_student`(`exam_number`,`student_name`,`sex`,`cardid`,`class_name`,`birthday`,`school_name`,`identity_number`,`grade_number`,`student_nation`,`class_no`,`student_from`,`home_address`,`extend_filed`,`plan_id`,`student_photo`,`create_time`,`update_time`,`localPath`,`student_code`,`faceId`,`albumIndex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once for each entity written. The twenty String fields each take a null check
      // because bindString does not accept null; a null field becomes SQL NULL through bindNull.
      // The two int fields need no check.
      @Override
      public void bind(SupportSQLiteStatement stmt, Student value) {
        // Position 1 is exam_number, the column the delete and update adapters match on. A null
        // exam number is stored as SQL NULL, and a row stored that way can never be matched by a
        // later exam_number = ? comparison.
        if (value.getExamNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExamNumber());
        }
        if (value.getStudentName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStudentName());
        }
        if (value.getSex() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSex());
        }
        if (value.getCardid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCardid());
        }
        if (value.getClassName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClassName());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBirthday());
        }
        if (value.getSchoolName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSchoolName());
        }
        if (value.getIdentityNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIdentityNumber());
        }
        if (value.getGradeNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGradeNumber());
        }
        if (value.getStudentNation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStudentNation());
        }
        if (value.getClassNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getClassNo());
        }
        if (value.getStudentFrom() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStudentFrom());
        }
        if (value.getHomeAddress() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHomeAddress());
        }
        if (value.getExtendFiled() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExtendFiled());
        }
        if (value.getPlanId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPlanId());
        }
        if (value.getStudentPhoto() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStudentPhoto());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUpdateTime());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLocalPath());
        }
        if (value.getStudentCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getStudentCode());
        }
        // faceId and albumIndex are read from primitive ints, so they are always stored as numbers
        // and never as NULL. A Student that was never assigned a face keeps whatever default its
        // fields hold; clearFace and the face queries treat 0 as unassigned.
        stmt.bindLong(21, value.getFaceId());
        stmt.bindLong(22, value.getAlbumIndex());
      }
    };
    // Deletes by exam_number alone. Only the key is bound, so a Student object holding just the
    // exam number is enough to delete its row.
    this.__deletionAdapterOfStudent = new EntityDeletionOrUpdateAdapter<Student>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `jkkc_student` WHERE `exam_number` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Student value) {
        // With a null exam number the WHERE clause compares against NULL, which SQLite never
        // treats as equal, so the delete affects no rows and raises no error.
        if (value.getExamNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExamNumber());
        }
      }
    };
    // Full-row update that uses exam_number both as a value to write (position 1) and as the row
    // selector (position 23). Since both come from the same getter, the key column is rewritten
    // with its own value and cannot be changed through this adapter.
    this.__updateAdapterOfStudent = new EntityDeletionOrUpdateAdapter<Student>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation roll back just this statement and raise an error;
        // the calling update method then ends its transaction without marking it successful.
        return "UPDATE OR ABORT `jkkc_student` SET `exam_number` = ?,`student_name` = ?,`sex` = ?,`cardid` = ?,`class_name` = ?,`birthday` = ?,`school_name` = ?,`identity_number` = ?,`grade_number` = ?,`student_nation` = ?,`class_no` = ?,`student_from` = ?,`home_address` = ?,`extend_filed` = ?,`plan_id` = ?,`student_photo` = ?,`create_time` = ?,`update_time` = ?,`localPath` = ?,`student_code` = ?,`faceId` = ?,`albumIndex` = ? WHERE `exam_number` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Student value) {
        if (value.getExamNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExamNumber());
        }
        if (value.getStudentName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStudentName());
        }
        if (value.getSex() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSex());
        }
        if (value.getCardid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCardid());
        }
        if (value.getClassName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClassName());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBirthday());
        }
        if (value.getSchoolName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSchoolName());
        }
        if (value.getIdentityNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIdentityNumber());
        }
        if (value.getGradeNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGradeNumber());
        }
        if (value.getStudentNation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStudentNation());
        }
        if (value.getClassNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getClassNo());
        }
        if (value.getStudentFrom() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStudentFrom());
        }
        if (value.getHomeAddress() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHomeAddress());
        }
        if (value.getExtendFiled() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExtendFiled());
        }
        if (value.getPlanId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPlanId());
        }
        if (value.getStudentPhoto() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStudentPhoto());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUpdateTime());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLocalPath());
        }
        if (value.getStudentCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getStudentCode());
        }
        stmt.bindLong(21, value.getFaceId());
        stmt.bindLong(22, value.getAlbumIndex());
        // Position 23 feeds the WHERE clause. It is bound from the same exam number as position 1,
        // so a null exam number updates no rows.
        if (value.getExamNumber() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getExamNumber());
        }
      }
    };
    // Clears the table. The insert and update adapters are unaffected, and the next save simply
    // adds new rows.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from jkkc_student";
        return _query;
      }
    };
    // The grade_number literal in this SQL must match the one in countTemp character for
    // character, or the count and the delete would act on different rows.
    this.__preparedStmtOfDeleteTemp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from jkkc_student where grade_number = '临时'";
        return _query;
      }
    };
    // The SQL lists localPath before exam_number, so updateLocalPathByExamNumber binds its second
    // argument first. Keep the bind order tied to placeholder order, not to the method's argument
    // order.
    this.__preparedStmtOfUpdateLocalPathByExamNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update jkkc_student set localPath = ? where exam_number =?";
        return _query;
      }
    };
    // Placeholders are filled in the order faceId, albumIndex, localPath, exam_number;
    // setFaceByExamId receives exam_number first and binds it last.
    this.__preparedStmtOfSetFaceByExamId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE jkkc_student SET faceId = ?, albumIndex = ?, localPath = ? WHERE exam_number = ?";
        return _query;
      }
    };
    // Resets every row to faceId 0 and albumIndex 0. Afterwards getRegisterFaceCount returns 0 and
    // getNoRegisterFaceList lists every distinct exam number, because both use 0 as the mark of no
    // registered face.
    this.__preparedStmtOfClearFace = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE jkkc_student SET faceId = 0 , albumIndex = 0";
        return _query;
      }
    };
  }

  // Inserts or replaces one Student inside its own transaction. If the insert throws, the
  // transaction ends without being marked successful and SQLite rolls it back, so no partial row
  // is left behind.
  @Override
  public void save(final Student student) {
    // Room throws here if the calling thread is inside a suspending transaction; this blocking
    // call would otherwise compete with that transaction for the connection.
    __db.assertNotSuspendingTransaction();
    // The begin, mark successful, end sequence is the commit rule: endTransaction commits only
    // when setTransactionSuccessful ran first. Skipping setTransactionSuccessful silently rolls
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStudent.insert(student);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when the insert throws, so the transaction is always closed and the database is
      // never left with an open transaction.
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction. If any element fails, for example three rows where
  // the third throws, none of the three stay written, because the transaction is never marked
  // successful. An empty list commits an empty transaction.
  @Override
  public void saveAll(final List<Student> studentList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStudent.insert(studentList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row matching the Student's exam number inside a transaction; a Student with no
  // matching row causes no change and no exception.
  @Override
  public void delete(final Student student) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete adapter's statement once for this Student; the row count it returns
      // is discarded here.
      __deletionAdapterOfStudent.handle(student);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites all columns of the row matching the Student's exam number. Unlike save, it never
  // creates a row: an unknown exam number updates nothing.
  @Override
  public void update(final Student student) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the UPDATE OR ABORT hits a constraint, the exception skips setTransactionSuccessful and
      // the finally block rolls the transaction back.
      __updateAdapterOfStudent.handle(student);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table inside a transaction, using the shared statement so repeated calls do not
  // compile the DELETE again.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released after it ends, in
    // finally, so it returns to the shared slot even when executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction; releasing lets the next acquire reuse this compiled
      // statement instead of creating a new one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Removes only the rows whose grade_number equals the fixed literal in the shared statement's
  // SQL, within its own transaction; other rows are untouched.
  @Override
  public void deleteTemp() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTemp.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTemp.release(_stmt);
    }
  }

  // Changes only the localPath column of rows with the given exam number; all other columns,
  // including the face fields, stay as they are. A null localPath stores SQL NULL.
  @Override
  public void updateLocalPathByExamNumber(final String examNumber, final String localPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocalPathByExamNumber.acquire();
    // Parameter 1 is localPath because it comes first in the SQL; binding examNumber here instead
    // would write the exam number into localPath and look up rows by the path.
    int _argIndex = 1;
    if (localPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localPath);
    }
    _argIndex = 2;
    // A null examNumber binds NULL, which matches no row under the = comparison, so the update
    // silently changes nothing.
    if (examNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, examNumber);
    }
    // The parameters are bound before beginTransaction, so a binding problem never leaves a
    // transaction open.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLocalPathByExamNumber.release(_stmt);
    }
  }

  // Records a face registration for one exam number by setting faceId, albumIndex and localPath in
  // a single statement, so the three values change together or not at all. getStudentByFace later
  // looks the Student up by the same faceId and albumIndex pair.
  @Override
  public void setFaceByExamId(final String examNumber, final int faceId, final int albumIndex,
      final String localPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFaceByExamId.acquire();
    // The ints are bound with bindLong, the only integer binder the statement has; an int widens
    // to long without loss.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, faceId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, albumIndex);
    _argIndex = 3;
    if (localPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localPath);
    }
    _argIndex = 4;
    // Exam number goes last because it fills the WHERE placeholder; a null value matches no row
    // and the call changes nothing.
    if (examNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, examNumber);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetFaceByExamId.release(_stmt);
    }
  }

  // Zeroes the face fields of the whole table in one transaction, for example before faces are
  // registered again; the other columns keep their values.
  @Override
  public void clearFace() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFace.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearFace.release(_stmt);
    }
  }

  // Loads every row as a Student in the order SQLite returns them, since the query has no ORDER
  // BY. An empty table yields an empty list, never null.
  @Override
  public List<Student> getAll() {
    final String _sql = "select * from jkkc_student";
    // Takes a pooled query object sized for zero arguments; it must go back through release, which
    // the finally block does after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is returned without being copied into memory first, so it must be
    // read fully and closed before the method returns, as the finally block ensures.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up once by name, before the loop, and reused for every row. If
      // the table lacks any of these columns the lookup throws, so a schema missing a column fails
      // here and not while reading.
      final int _cursorIndexOfExamNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_number");
      final int _cursorIndexOfStudentName = CursorUtil.getColumnIndexOrThrow(_cursor, "student_name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfCardid = CursorUtil.getColumnIndexOrThrow(_cursor, "cardid");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "school_name");
      final int _cursorIndexOfIdentityNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_number");
      final int _cursorIndexOfGradeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "grade_number");
      final int _cursorIndexOfStudentNation = CursorUtil.getColumnIndexOrThrow(_cursor, "student_nation");
      final int _cursorIndexOfClassNo = CursorUtil.getColumnIndexOrThrow(_cursor, "class_no");
      final int _cursorIndexOfStudentFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "student_from");
      final int _cursorIndexOfHomeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "home_address");
      final int _cursorIndexOfExtendFiled = CursorUtil.getColumnIndexOrThrow(_cursor, "extend_filed");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfStudentPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "student_photo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfStudentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "student_code");
      final int _cursorIndexOfFaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "faceId");
      final int _cursorIndexOfAlbumIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "albumIndex");
      // Sized from the cursor's row count so the list does not grow while filling; it stays empty
      // when the query returns no rows.
      final List<Student> _result = new ArrayList<Student>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row 0 and the loop
      // stops after the last row; each pass builds a separate Student.
      while(_cursor.moveToNext()) {
        final Student _item;
        _item = new Student();
        final String _tmpExamNumber;
        // getString returns null for a NULL column, so any of the twenty text fields can come back
        // null, for example an exam number stored from a Student whose exam number was null.
        _tmpExamNumber = _cursor.getString(_cursorIndexOfExamNumber);
        _item.setExamNumber(_tmpExamNumber);
        final String _tmpStudentName;
        _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
        _item.setStudentName(_tmpStudentName);
        final String _tmpSex;
        _tmpSex = _cursor.getString(_cursorIndexOfSex);
        _item.setSex(_tmpSex);
        final String _tmpCardid;
        _tmpCardid = _cursor.getString(_cursorIndexOfCardid);
        _item.setCardid(_tmpCardid);
        final String _tmpClassName;
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        _item.setClassName(_tmpClassName);
        final String _tmpBirthday;
        _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        _item.setBirthday(_tmpBirthday);
        final String _tmpSchoolName;
        _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
        _item.setSchoolName(_tmpSchoolName);
        final String _tmpIdentityNumber;
        _tmpIdentityNumber = _cursor.getString(_cursorIndexOfIdentityNumber);
        _item.setIdentityNumber(_tmpIdentityNumber);
        final String _tmpGradeNumber;
        _tmpGradeNumber = _cursor.getString(_cursorIndexOfGradeNumber);
        _item.setGradeNumber(_tmpGradeNumber);
        final String _tmpStudentNation;
        _tmpStudentNation = _cursor.getString(_cursorIndexOfStudentNation);
        _item.setStudentNation(_tmpStudentNation);
        final String _tmpClassNo;
        _tmpClassNo = _cursor.getString(_cursorIndexOfClassNo);
        _item.setClassNo(_tmpClassNo);
        final String _tmpStudentFrom;
        _tmpStudentFrom = _cursor.getString(_cursorIndexOfStudentFrom);
        _item.setStudentFrom(_tmpStudentFrom);
        final String _tmpHomeAddress;
        _tmpHomeAddress = _cursor.getString(_cursorIndexOfHomeAddress);
        _item.setHomeAddress(_tmpHomeAddress);
        final String _tmpExtendFiled;
        _tmpExtendFiled = _cursor.getString(_cursorIndexOfExtendFiled);
        _item.setExtendFiled(_tmpExtendFiled);
        final String _tmpPlanId;
        _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        _item.setPlanId(_tmpPlanId);
        final String _tmpStudentPhoto;
        _tmpStudentPhoto = _cursor.getString(_cursorIndexOfStudentPhoto);
        _item.setStudentPhoto(_tmpStudentPhoto);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpLocalPath;
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        _item.setLocalPath(_tmpLocalPath);
        final String _tmpStudentCode;
        _tmpStudentCode = _cursor.getString(_cursorIndexOfStudentCode);
        _item.setStudentCode(_tmpStudentCode);
        final int _tmpFaceId;
        // The face fields are read with getInt into primitive ints, so the Student always gets a
        // number for them and never null.
        _tmpFaceId = _cursor.getInt(_cursorIndexOfFaceId);
        _item.setFaceId(_tmpFaceId);
        final int _tmpAlbumIndex;
        _tmpAlbumIndex = _cursor.getInt(_cursorIndexOfAlbumIndex);
        _item.setAlbumIndex(_tmpAlbumIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both run even if mapping a row
      // throws, so the pooled query never leaks.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first Student whose exam number contains the argument anywhere, ignoring ASCII
  // case. With examNumber "ab12", a row holding "XAB123" matches because both sides become upper
  // case. With several matches, which one comes first is not fixed, since the query has no ORDER
  // BY.
  @Override
  public Student getStudentByID(final String examNumber) {
    // The argument is wrapped in % on both sides, so it is matched as a substring. Any % or _ the
    // caller passes is still read as a LIKE wildcard, and an empty argument becomes %%, which
    // matches every non-null exam number.
    final String _sql = "select * from jkkc_student where UPPER(exam_number) like '%' || UPPER(?) || '%' limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Concatenating with NULL gives NULL in SQLite, so a null examNumber makes the LIKE test
    // unknown for every row and the method returns null.
    if (examNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, examNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExamNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_number");
      final int _cursorIndexOfStudentName = CursorUtil.getColumnIndexOrThrow(_cursor, "student_name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfCardid = CursorUtil.getColumnIndexOrThrow(_cursor, "cardid");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "school_name");
      final int _cursorIndexOfIdentityNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_number");
      final int _cursorIndexOfGradeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "grade_number");
      final int _cursorIndexOfStudentNation = CursorUtil.getColumnIndexOrThrow(_cursor, "student_nation");
      final int _cursorIndexOfClassNo = CursorUtil.getColumnIndexOrThrow(_cursor, "class_no");
      final int _cursorIndexOfStudentFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "student_from");
      final int _cursorIndexOfHomeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "home_address");
      final int _cursorIndexOfExtendFiled = CursorUtil.getColumnIndexOrThrow(_cursor, "extend_filed");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfStudentPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "student_photo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfStudentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "student_code");
      final int _cursorIndexOfFaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "faceId");
      final int _cursorIndexOfAlbumIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "albumIndex");
      final Student _result;
      // moveToFirst is false when no row matched; only then does the result stay null, so callers
      // must check for null before using it.
      if(_cursor.moveToFirst()) {
        _result = new Student();
        final String _tmpExamNumber;
        _tmpExamNumber = _cursor.getString(_cursorIndexOfExamNumber);
        _result.setExamNumber(_tmpExamNumber);
        final String _tmpStudentName;
        _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
        _result.setStudentName(_tmpStudentName);
        final String _tmpSex;
        _tmpSex = _cursor.getString(_cursorIndexOfSex);
        _result.setSex(_tmpSex);
        final String _tmpCardid;
        _tmpCardid = _cursor.getString(_cursorIndexOfCardid);
        _result.setCardid(_tmpCardid);
        final String _tmpClassName;
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        _result.setClassName(_tmpClassName);
        final String _tmpBirthday;
        _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        _result.setBirthday(_tmpBirthday);
        final String _tmpSchoolName;
        _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
        _result.setSchoolName(_tmpSchoolName);
        final String _tmpIdentityNumber;
        _tmpIdentityNumber = _cursor.getString(_cursorIndexOfIdentityNumber);
        _result.setIdentityNumber(_tmpIdentityNumber);
        final String _tmpGradeNumber;
        _tmpGradeNumber = _cursor.getString(_cursorIndexOfGradeNumber);
        _result.setGradeNumber(_tmpGradeNumber);
        final String _tmpStudentNation;
        _tmpStudentNation = _cursor.getString(_cursorIndexOfStudentNation);
        _result.setStudentNation(_tmpStudentNation);
        final String _tmpClassNo;
        _tmpClassNo = _cursor.getString(_cursorIndexOfClassNo);
        _result.setClassNo(_tmpClassNo);
        final String _tmpStudentFrom;
        _tmpStudentFrom = _cursor.getString(_cursorIndexOfStudentFrom);
        _result.setStudentFrom(_tmpStudentFrom);
        final String _tmpHomeAddress;
        _tmpHomeAddress = _cursor.getString(_cursorIndexOfHomeAddress);
        _result.setHomeAddress(_tmpHomeAddress);
        final String _tmpExtendFiled;
        _tmpExtendFiled = _cursor.getString(_cursorIndexOfExtendFiled);
        _result.setExtendFiled(_tmpExtendFiled);
        final String _tmpPlanId;
        _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        _result.setPlanId(_tmpPlanId);
        final String _tmpStudentPhoto;
        _tmpStudentPhoto = _cursor.getString(_cursorIndexOfStudentPhoto);
        _result.setStudentPhoto(_tmpStudentPhoto);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpLocalPath;
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        _result.setLocalPath(_tmpLocalPath);
        final String _tmpStudentCode;
        _tmpStudentCode = _cursor.getString(_cursorIndexOfStudentCode);
        _result.setStudentCode(_tmpStudentCode);
        final int _tmpFaceId;
        _tmpFaceId = _cursor.getInt(_cursorIndexOfFaceId);
        _result.setFaceId(_tmpFaceId);
        final int _tmpAlbumIndex;
        _tmpAlbumIndex = _cursor.getInt(_cursorIndexOfAlbumIndex);
        _result.setAlbumIndex(_tmpAlbumIndex);
      } else {
        // No matching row yields null instead of an empty Student, unlike the list queries, which
        // return empty lists.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Exact, case-sensitive lookup by exam number, limited to one row. Unlike getStudentByID, "ab12"
  // does not find "AB12" and "AB1" does not find "AB12".
  @Override
  public Student getStudentByExamNumber(final String examNumber) {
    // limit 1 makes the cursor hold at most one row, so the mapping below runs at most once. A
    // null argument matches nothing and the method returns null.
    final String _sql = "select * from jkkc_student where exam_number = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (examNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, examNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExamNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_number");
      final int _cursorIndexOfStudentName = CursorUtil.getColumnIndexOrThrow(_cursor, "student_name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfCardid = CursorUtil.getColumnIndexOrThrow(_cursor, "cardid");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "school_name");
      final int _cursorIndexOfIdentityNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_number");
      final int _cursorIndexOfGradeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "grade_number");
      final int _cursorIndexOfStudentNation = CursorUtil.getColumnIndexOrThrow(_cursor, "student_nation");
      final int _cursorIndexOfClassNo = CursorUtil.getColumnIndexOrThrow(_cursor, "class_no");
      final int _cursorIndexOfStudentFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "student_from");
      final int _cursorIndexOfHomeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "home_address");
      final int _cursorIndexOfExtendFiled = CursorUtil.getColumnIndexOrThrow(_cursor, "extend_filed");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfStudentPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "student_photo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfStudentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "student_code");
      final int _cursorIndexOfFaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "faceId");
      final int _cursorIndexOfAlbumIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "albumIndex");
      final Student _result;
      if(_cursor.moveToFirst()) {
        _result = new Student();
        final String _tmpExamNumber;
        _tmpExamNumber = _cursor.getString(_cursorIndexOfExamNumber);
        _result.setExamNumber(_tmpExamNumber);
        final String _tmpStudentName;
        _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
        _result.setStudentName(_tmpStudentName);
        final String _tmpSex;
        _tmpSex = _cursor.getString(_cursorIndexOfSex);
        _result.setSex(_tmpSex);
        final String _tmpCardid;
        _tmpCardid = _cursor.getString(_cursorIndexOfCardid);
        _result.setCardid(_tmpCardid);
        final String _tmpClassName;
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        _result.setClassName(_tmpClassName);
        final String _tmpBirthday;
        _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        _result.setBirthday(_tmpBirthday);
        final String _tmpSchoolName;
        _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
        _result.setSchoolName(_tmpSchoolName);
        final String _tmpIdentityNumber;
        _tmpIdentityNumber = _cursor.getString(_cursorIndexOfIdentityNumber);
        _result.setIdentityNumber(_tmpIdentityNumber);
        final String _tmpGradeNumber;
        _tmpGradeNumber = _cursor.getString(_cursorIndexOfGradeNumber);
        _result.setGradeNumber(_tmpGradeNumber);
        final String _tmpStudentNation;
        _tmpStudentNation = _cursor.getString(_cursorIndexOfStudentNation);
        _result.setStudentNation(_tmpStudentNation);
        final String _tmpClassNo;
        _tmpClassNo = _cursor.getString(_cursorIndexOfClassNo);
        _result.setClassNo(_tmpClassNo);
        final String _tmpStudentFrom;
        _tmpStudentFrom = _cursor.getString(_cursorIndexOfStudentFrom);
        _result.setStudentFrom(_tmpStudentFrom);
        final String _tmpHomeAddress;
        _tmpHomeAddress = _cursor.getString(_cursorIndexOfHomeAddress);
        _result.setHomeAddress(_tmpHomeAddress);
        final String _tmpExtendFiled;
        _tmpExtendFiled = _cursor.getString(_cursorIndexOfExtendFiled);
        _result.setExtendFiled(_tmpExtendFiled);
        final String _tmpPlanId;
        _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        _result.setPlanId(_tmpPlanId);
        final String _tmpStudentPhoto;
        _tmpStudentPhoto = _cursor.getString(_cursorIndexOfStudentPhoto);
        _result.setStudentPhoto(_tmpStudentPhoto);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpLocalPath;
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        _result.setLocalPath(_tmpLocalPath);
        final String _tmpStudentCode;
        _tmpStudentCode = _cursor.getString(_cursorIndexOfStudentCode);
        _result.setStudentCode(_tmpStudentCode);
        final int _tmpFaceId;
        _tmpFaceId = _cursor.getInt(_cursorIndexOfFaceId);
        _result.setFaceId(_tmpFaceId);
        final int _tmpAlbumIndex;
        _tmpAlbumIndex = _cursor.getInt(_cursorIndexOfAlbumIndex);
        _result.setAlbumIndex(_tmpAlbumIndex);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first Student whose identity number ends with the argument. For the argument
  // "1234", a stored "990001234" matches and "12345" does not, because the pattern gets a leading
  // % only.
  @Override
  public Student getStudentByIdentityNumber(final String identityNumber) {
    // LIKE in SQLite ignores ASCII case by default, so "12x" also matches a stored value ending in
    // "12X". Wildcards inside the argument are honoured, and an empty argument matches every
    // non-null identity number.
    final String _sql = "select * from jkkc_student where identity_number like '%' || ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes the pattern NULL, so no row qualifies and the method returns null.
    if (identityNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identityNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExamNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_number");
      final int _cursorIndexOfStudentName = CursorUtil.getColumnIndexOrThrow(_cursor, "student_name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfCardid = CursorUtil.getColumnIndexOrThrow(_cursor, "cardid");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "school_name");
      final int _cursorIndexOfIdentityNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_number");
      final int _cursorIndexOfGradeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "grade_number");
      final int _cursorIndexOfStudentNation = CursorUtil.getColumnIndexOrThrow(_cursor, "student_nation");
      final int _cursorIndexOfClassNo = CursorUtil.getColumnIndexOrThrow(_cursor, "class_no");
      final int _cursorIndexOfStudentFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "student_from");
      final int _cursorIndexOfHomeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "home_address");
      final int _cursorIndexOfExtendFiled = CursorUtil.getColumnIndexOrThrow(_cursor, "extend_filed");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfStudentPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "student_photo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfStudentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "student_code");
      final int _cursorIndexOfFaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "faceId");
      final int _cursorIndexOfAlbumIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "albumIndex");
      final Student _result;
      if(_cursor.moveToFirst()) {
        _result = new Student();
        final String _tmpExamNumber;
        _tmpExamNumber = _cursor.getString(_cursorIndexOfExamNumber);
        _result.setExamNumber(_tmpExamNumber);
        final String _tmpStudentName;
        _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
        _result.setStudentName(_tmpStudentName);
        final String _tmpSex;
        _tmpSex = _cursor.getString(_cursorIndexOfSex);
        _result.setSex(_tmpSex);
        final String _tmpCardid;
        _tmpCardid = _cursor.getString(_cursorIndexOfCardid);
        _result.setCardid(_tmpCardid);
        final String _tmpClassName;
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        _result.setClassName(_tmpClassName);
        final String _tmpBirthday;
        _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        _result.setBirthday(_tmpBirthday);
        final String _tmpSchoolName;
        _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
        _result.setSchoolName(_tmpSchoolName);
        final String _tmpIdentityNumber;
        _tmpIdentityNumber = _cursor.getString(_cursorIndexOfIdentityNumber);
        _result.setIdentityNumber(_tmpIdentityNumber);
        final String _tmpGradeNumber;
        _tmpGradeNumber = _cursor.getString(_cursorIndexOfGradeNumber);
        _result.setGradeNumber(_tmpGradeNumber);
        final String _tmpStudentNation;
        _tmpStudentNation = _cursor.getString(_cursorIndexOfStudentNation);
        _result.setStudentNation(_tmpStudentNation);
        final String _tmpClassNo;
        _tmpClassNo = _cursor.getString(_cursorIndexOfClassNo);
        _result.setClassNo(_tmpClassNo);
        final String _tmpStudentFrom;
        _tmpStudentFrom = _cursor.getString(_cursorIndexOfStudentFrom);
        _result.setStudentFrom(_tmpStudentFrom);
        final String _tmpHomeAddress;
        _tmpHomeAddress = _cursor.getString(_cursorIndexOfHomeAddress);
        _result.setHomeAddress(_tmpHomeAddress);
        final String _tmpExtendFiled;
        _tmpExtendFiled = _cursor.getString(_cursorIndexOfExtendFiled);
        _result.setExtendFiled(_tmpExtendFiled);
        final String _tmpPlanId;
        _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        _result.setPlanId(_tmpPlanId);
        final String _tmpStudentPhoto;
        _tmpStudentPhoto = _cursor.getString(_cursorIndexOfStudentPhoto);
        _result.setStudentPhoto(_tmpStudentPhoto);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpLocalPath;
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        _result.setLocalPath(_tmpLocalPath);
        final String _tmpStudentCode;
        _tmpStudentCode = _cursor.getString(_cursorIndexOfStudentCode);
        _result.setStudentCode(_tmpStudentCode);
        final int _tmpFaceId;
        _tmpFaceId = _cursor.getInt(_cursorIndexOfFaceId);
        _result.setFaceId(_tmpFaceId);
        final int _tmpAlbumIndex;
        _tmpAlbumIndex = _cursor.getInt(_cursorIndexOfAlbumIndex);
        _result.setAlbumIndex(_tmpAlbumIndex);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a Student by card id with a whole-value comparison that ignores ASCII case: "ab12cd"
  // finds "AB12CD" but not "AB12CDE". Returns null when nothing matches.
  @Override
  public Student getStudentByCardID(final String cardID) {
    // UPPER is applied to both the column and the argument, so neither side's case matters;
    // SQLite's UPPER changes only ASCII letters, so other characters must match exactly.
    final String _sql = "select * from jkkc_student where UPPER(cardid) = UPPER(?) limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // UPPER(NULL) is NULL and NULL never equals anything, so a null cardID always produces a null
    // result.
    if (cardID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExamNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_number");
      final int _cursorIndexOfStudentName = CursorUtil.getColumnIndexOrThrow(_cursor, "student_name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfCardid = CursorUtil.getColumnIndexOrThrow(_cursor, "cardid");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "school_name");
      final int _cursorIndexOfIdentityNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_number");
      final int _cursorIndexOfGradeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "grade_number");
      final int _cursorIndexOfStudentNation = CursorUtil.getColumnIndexOrThrow(_cursor, "student_nation");
      final int _cursorIndexOfClassNo = CursorUtil.getColumnIndexOrThrow(_cursor, "class_no");
      final int _cursorIndexOfStudentFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "student_from");
      final int _cursorIndexOfHomeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "home_address");
      final int _cursorIndexOfExtendFiled = CursorUtil.getColumnIndexOrThrow(_cursor, "extend_filed");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfStudentPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "student_photo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfStudentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "student_code");
      final int _cursorIndexOfFaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "faceId");
      final int _cursorIndexOfAlbumIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "albumIndex");
      final Student _result;
      if(_cursor.moveToFirst()) {
        _result = new Student();
        final String _tmpExamNumber;
        _tmpExamNumber = _cursor.getString(_cursorIndexOfExamNumber);
        _result.setExamNumber(_tmpExamNumber);
        final String _tmpStudentName;
        _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
        _result.setStudentName(_tmpStudentName);
        final String _tmpSex;
        _tmpSex = _cursor.getString(_cursorIndexOfSex);
        _result.setSex(_tmpSex);
        final String _tmpCardid;
        _tmpCardid = _cursor.getString(_cursorIndexOfCardid);
        _result.setCardid(_tmpCardid);
        final String _tmpClassName;
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        _result.setClassName(_tmpClassName);
        final String _tmpBirthday;
        _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        _result.setBirthday(_tmpBirthday);
        final String _tmpSchoolName;
        _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
        _result.setSchoolName(_tmpSchoolName);
        final String _tmpIdentityNumber;
        _tmpIdentityNumber = _cursor.getString(_cursorIndexOfIdentityNumber);
        _result.setIdentityNumber(_tmpIdentityNumber);
        final String _tmpGradeNumber;
        _tmpGradeNumber = _cursor.getString(_cursorIndexOfGradeNumber);
        _result.setGradeNumber(_tmpGradeNumber);
        final String _tmpStudentNation;
        _tmpStudentNation = _cursor.getString(_cursorIndexOfStudentNation);
        _result.setStudentNation(_tmpStudentNation);
        final String _tmpClassNo;
        _tmpClassNo = _cursor.getString(_cursorIndexOfClassNo);
        _result.setClassNo(_tmpClassNo);
        final String _tmpStudentFrom;
        _tmpStudentFrom = _cursor.getString(_cursorIndexOfStudentFrom);
        _result.setStudentFrom(_tmpStudentFrom);
        final String _tmpHomeAddress;
        _tmpHomeAddress = _cursor.getString(_cursorIndexOfHomeAddress);
        _result.setHomeAddress(_tmpHomeAddress);
        final String _tmpExtendFiled;
        _tmpExtendFiled = _cursor.getString(_cursorIndexOfExtendFiled);
        _result.setExtendFiled(_tmpExtendFiled);
        final String _tmpPlanId;
        _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        _result.setPlanId(_tmpPlanId);
        final String _tmpStudentPhoto;
        _tmpStudentPhoto = _cursor.getString(_cursorIndexOfStudentPhoto);
        _result.setStudentPhoto(_tmpStudentPhoto);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpLocalPath;
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        _result.setLocalPath(_tmpLocalPath);
        final String _tmpStudentCode;
        _tmpStudentCode = _cursor.getString(_cursorIndexOfStudentCode);
        _result.setStudentCode(_tmpStudentCode);
        final int _tmpFaceId;
        _tmpFaceId = _cursor.getInt(_cursorIndexOfFaceId);
        _result.setFaceId(_tmpFaceId);
        final int _tmpAlbumIndex;
        _tmpAlbumIndex = _cursor.getInt(_cursorIndexOfAlbumIndex);
        _result.setAlbumIndex(_tmpAlbumIndex);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same as getStudentByIdentityNumber in what it returns, but the whole identity number must
  // match, ignoring ASCII case, instead of just its ending. For "11010119900307123x", a stored
  // "11010119900307123X" matches, while a stored value with extra leading digits does not.
  @Override
  public Student getStudentByIdentity(final String identity) {
    // Wrapping the column in UPPER means an index on identity_number cannot serve this comparison,
    // so SQLite checks every row until it finds one.
    final String _sql = "select * from jkkc_student where UPPER(identity_number) = UPPER(?) limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (identity == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identity);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExamNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_number");
      final int _cursorIndexOfStudentName = CursorUtil.getColumnIndexOrThrow(_cursor, "student_name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfCardid = CursorUtil.getColumnIndexOrThrow(_cursor, "cardid");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "school_name");
      final int _cursorIndexOfIdentityNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_number");
      final int _cursorIndexOfGradeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "grade_number");
      final int _cursorIndexOfStudentNation = CursorUtil.getColumnIndexOrThrow(_cursor, "student_nation");
      final int _cursorIndexOfClassNo = CursorUtil.getColumnIndexOrThrow(_cursor, "class_no");
      final int _cursorIndexOfStudentFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "student_from");
      final int _cursorIndexOfHomeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "home_address");
      final int _cursorIndexOfExtendFiled = CursorUtil.getColumnIndexOrThrow(_cursor, "extend_filed");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfStudentPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "student_photo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfStudentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "student_code");
      final int _cursorIndexOfFaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "faceId");
      final int _cursorIndexOfAlbumIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "albumIndex");
      final Student _result;
      if(_cursor.moveToFirst()) {
        _result = new Student();
        final String _tmpExamNumber;
        _tmpExamNumber = _cursor.getString(_cursorIndexOfExamNumber);
        _result.setExamNumber(_tmpExamNumber);
        final String _tmpStudentName;
        _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
        _result.setStudentName(_tmpStudentName);
        final String _tmpSex;
        _tmpSex = _cursor.getString(_cursorIndexOfSex);
        _result.setSex(_tmpSex);
        final String _tmpCardid;
        _tmpCardid = _cursor.getString(_cursorIndexOfCardid);
        _result.setCardid(_tmpCardid);
        final String _tmpClassName;
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        _result.setClassName(_tmpClassName);
        final String _tmpBirthday;
        _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        _result.setBirthday(_tmpBirthday);
        final String _tmpSchoolName;
        _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
        _result.setSchoolName(_tmpSchoolName);
        final String _tmpIdentityNumber;
        _tmpIdentityNumber = _cursor.getString(_cursorIndexOfIdentityNumber);
        _result.setIdentityNumber(_tmpIdentityNumber);
        final String _tmpGradeNumber;
        _tmpGradeNumber = _cursor.getString(_cursorIndexOfGradeNumber);
        _result.setGradeNumber(_tmpGradeNumber);
        final String _tmpStudentNation;
        _tmpStudentNation = _cursor.getString(_cursorIndexOfStudentNation);
        _result.setStudentNation(_tmpStudentNation);
        final String _tmpClassNo;
        _tmpClassNo = _cursor.getString(_cursorIndexOfClassNo);
        _result.setClassNo(_tmpClassNo);
        final String _tmpStudentFrom;
        _tmpStudentFrom = _cursor.getString(_cursorIndexOfStudentFrom);
        _result.setStudentFrom(_tmpStudentFrom);
        final String _tmpHomeAddress;
        _tmpHomeAddress = _cursor.getString(_cursorIndexOfHomeAddress);
        _result.setHomeAddress(_tmpHomeAddress);
        final String _tmpExtendFiled;
        _tmpExtendFiled = _cursor.getString(_cursorIndexOfExtendFiled);
        _result.setExtendFiled(_tmpExtendFiled);
        final String _tmpPlanId;
        _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        _result.setPlanId(_tmpPlanId);
        final String _tmpStudentPhoto;
        _tmpStudentPhoto = _cursor.getString(_cursorIndexOfStudentPhoto);
        _result.setStudentPhoto(_tmpStudentPhoto);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpLocalPath;
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        _result.setLocalPath(_tmpLocalPath);
        final String _tmpStudentCode;
        _tmpStudentCode = _cursor.getString(_cursorIndexOfStudentCode);
        _result.setStudentCode(_tmpStudentCode);
        final int _tmpFaceId;
        _tmpFaceId = _cursor.getInt(_cursorIndexOfFaceId);
        _result.setFaceId(_tmpFaceId);
        final int _tmpAlbumIndex;
        _tmpAlbumIndex = _cursor.getInt(_cursorIndexOfAlbumIndex);
        _result.setAlbumIndex(_tmpAlbumIndex);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns each distinct school_name once. A NULL school name appears as a single null entry,
  // since DISTINCT treats all NULLs as one value. No ordering is requested.
  @Override
  public List<String> getSchool() {
    final String _sql = "select distinct school_name from jkkc_student";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The query selects a single column, so its value sits at position 0 and no lookup by name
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

  // Returns every distinct grade_number across all schools. The rows carrying the fixed grade
  // literal used by countTemp and deleteTemp are included like any other grade.
  @Override
  public List<String> getGrades() {
    final String _sql = "select distinct grade_number from jkkc_student";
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

  // Returns every distinct class_name across all schools and grades. The same class name in two
  // schools appears only once, so this list cannot tell those classes apart.
  @Override
  public List<String> getClazz() {
    final String _sql = "select distinct class_name from jkkc_student";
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

  // Grades of one school only. Because the comparison uses =, a null schoolName matches no row and
  // returns an empty list, not the grades of rows whose school is NULL.
  @Override
  public List<String> getGrades(final String schoolName) {
    final String _sql = "select distinct grade_number from jkkc_student where school_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (schoolName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schoolName);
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

  // Distinct class names for one school and grade; this and getGrades(schoolName) narrow a
  // selection step by step, school, then grade, then class, before getAllByQuery loads the
  // students.
  @Override
  public List<String> getClazz(final String schoolName, final String gradeName) {
    final String _sql = "select distinct class_name from jkkc_student where school_name = ? and grade_number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Each of the two values is bound to its own placeholder, 1 then 2; a null in either makes the
    // = test unknown for every row, giving an empty list.
    if (schoolName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schoolName);
    }
    _argIndex = 2;
    if (gradeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gradeName);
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

  // Loads all students of one class, identified by school, grade and class name together. All
  // three are compared exactly, so one differing character or one null argument returns an empty
  // list.
  @Override
  public List<Student> getAllByQuery(final String schoolName, final String gradeName,
      final String className) {
    // Three positional placeholders are filled below in the order school, grade, class; the
    // argument count passed to acquire, 3, must equal the number of ? in this string.
    final String _sql = "select * from jkkc_student where school_name = ? and grade_number = ? and class_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (schoolName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schoolName);
    }
    _argIndex = 2;
    if (gradeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gradeName);
    }
    _argIndex = 3;
    if (className == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, className);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExamNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_number");
      final int _cursorIndexOfStudentName = CursorUtil.getColumnIndexOrThrow(_cursor, "student_name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfCardid = CursorUtil.getColumnIndexOrThrow(_cursor, "cardid");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "school_name");
      final int _cursorIndexOfIdentityNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_number");
      final int _cursorIndexOfGradeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "grade_number");
      final int _cursorIndexOfStudentNation = CursorUtil.getColumnIndexOrThrow(_cursor, "student_nation");
      final int _cursorIndexOfClassNo = CursorUtil.getColumnIndexOrThrow(_cursor, "class_no");
      final int _cursorIndexOfStudentFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "student_from");
      final int _cursorIndexOfHomeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "home_address");
      final int _cursorIndexOfExtendFiled = CursorUtil.getColumnIndexOrThrow(_cursor, "extend_filed");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfStudentPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "student_photo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfStudentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "student_code");
      final int _cursorIndexOfFaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "faceId");
      final int _cursorIndexOfAlbumIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "albumIndex");
      final List<Student> _result = new ArrayList<Student>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Student _item;
        _item = new Student();
        final String _tmpExamNumber;
        _tmpExamNumber = _cursor.getString(_cursorIndexOfExamNumber);
        _item.setExamNumber(_tmpExamNumber);
        final String _tmpStudentName;
        _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
        _item.setStudentName(_tmpStudentName);
        final String _tmpSex;
        _tmpSex = _cursor.getString(_cursorIndexOfSex);
        _item.setSex(_tmpSex);
        final String _tmpCardid;
        _tmpCardid = _cursor.getString(_cursorIndexOfCardid);
        _item.setCardid(_tmpCardid);
        final String _tmpClassName;
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        _item.setClassName(_tmpClassName);
        final String _tmpBirthday;
        _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        _item.setBirthday(_tmpBirthday);
        final String _tmpSchoolName;
        _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
        _item.setSchoolName(_tmpSchoolName);
        final String _tmpIdentityNumber;
        _tmpIdentityNumber = _cursor.getString(_cursorIndexOfIdentityNumber);
        _item.setIdentityNumber(_tmpIdentityNumber);
        final String _tmpGradeNumber;
        _tmpGradeNumber = _cursor.getString(_cursorIndexOfGradeNumber);
        _item.setGradeNumber(_tmpGradeNumber);
        final String _tmpStudentNation;
        _tmpStudentNation = _cursor.getString(_cursorIndexOfStudentNation);
        _item.setStudentNation(_tmpStudentNation);
        final String _tmpClassNo;
        _tmpClassNo = _cursor.getString(_cursorIndexOfClassNo);
        _item.setClassNo(_tmpClassNo);
        final String _tmpStudentFrom;
        _tmpStudentFrom = _cursor.getString(_cursorIndexOfStudentFrom);
        _item.setStudentFrom(_tmpStudentFrom);
        final String _tmpHomeAddress;
        _tmpHomeAddress = _cursor.getString(_cursorIndexOfHomeAddress);
        _item.setHomeAddress(_tmpHomeAddress);
        final String _tmpExtendFiled;
        _tmpExtendFiled = _cursor.getString(_cursorIndexOfExtendFiled);
        _item.setExtendFiled(_tmpExtendFiled);
        final String _tmpPlanId;
        _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        _item.setPlanId(_tmpPlanId);
        final String _tmpStudentPhoto;
        _tmpStudentPhoto = _cursor.getString(_cursorIndexOfStudentPhoto);
        _item.setStudentPhoto(_tmpStudentPhoto);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpLocalPath;
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        _item.setLocalPath(_tmpLocalPath);
        final String _tmpStudentCode;
        _tmpStudentCode = _cursor.getString(_cursorIndexOfStudentCode);
        _item.setStudentCode(_tmpStudentCode);
        final int _tmpFaceId;
        _tmpFaceId = _cursor.getInt(_cursorIndexOfFaceId);
        _item.setFaceId(_tmpFaceId);
        final int _tmpAlbumIndex;
        _tmpAlbumIndex = _cursor.getInt(_cursorIndexOfAlbumIndex);
        _item.setAlbumIndex(_tmpAlbumIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // All students of one school, in whatever order SQLite returns them. A null school yields an
  // empty list because NULL never compares equal.
  @Override
  public List<Student> getSchoolStus(final String school) {
    final String _sql = "select * from jkkc_student where school_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (school == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, school);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExamNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_number");
      final int _cursorIndexOfStudentName = CursorUtil.getColumnIndexOrThrow(_cursor, "student_name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfCardid = CursorUtil.getColumnIndexOrThrow(_cursor, "cardid");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "school_name");
      final int _cursorIndexOfIdentityNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_number");
      final int _cursorIndexOfGradeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "grade_number");
      final int _cursorIndexOfStudentNation = CursorUtil.getColumnIndexOrThrow(_cursor, "student_nation");
      final int _cursorIndexOfClassNo = CursorUtil.getColumnIndexOrThrow(_cursor, "class_no");
      final int _cursorIndexOfStudentFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "student_from");
      final int _cursorIndexOfHomeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "home_address");
      final int _cursorIndexOfExtendFiled = CursorUtil.getColumnIndexOrThrow(_cursor, "extend_filed");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfStudentPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "student_photo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfStudentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "student_code");
      final int _cursorIndexOfFaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "faceId");
      final int _cursorIndexOfAlbumIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "albumIndex");
      final List<Student> _result = new ArrayList<Student>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Student _item;
        _item = new Student();
        final String _tmpExamNumber;
        _tmpExamNumber = _cursor.getString(_cursorIndexOfExamNumber);
        _item.setExamNumber(_tmpExamNumber);
        final String _tmpStudentName;
        _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
        _item.setStudentName(_tmpStudentName);
        final String _tmpSex;
        _tmpSex = _cursor.getString(_cursorIndexOfSex);
        _item.setSex(_tmpSex);
        final String _tmpCardid;
        _tmpCardid = _cursor.getString(_cursorIndexOfCardid);
        _item.setCardid(_tmpCardid);
        final String _tmpClassName;
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        _item.setClassName(_tmpClassName);
        final String _tmpBirthday;
        _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        _item.setBirthday(_tmpBirthday);
        final String _tmpSchoolName;
        _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
        _item.setSchoolName(_tmpSchoolName);
        final String _tmpIdentityNumber;
        _tmpIdentityNumber = _cursor.getString(_cursorIndexOfIdentityNumber);
        _item.setIdentityNumber(_tmpIdentityNumber);
        final String _tmpGradeNumber;
        _tmpGradeNumber = _cursor.getString(_cursorIndexOfGradeNumber);
        _item.setGradeNumber(_tmpGradeNumber);
        final String _tmpStudentNation;
        _tmpStudentNation = _cursor.getString(_cursorIndexOfStudentNation);
        _item.setStudentNation(_tmpStudentNation);
        final String _tmpClassNo;
        _tmpClassNo = _cursor.getString(_cursorIndexOfClassNo);
        _item.setClassNo(_tmpClassNo);
        final String _tmpStudentFrom;
        _tmpStudentFrom = _cursor.getString(_cursorIndexOfStudentFrom);
        _item.setStudentFrom(_tmpStudentFrom);
        final String _tmpHomeAddress;
        _tmpHomeAddress = _cursor.getString(_cursorIndexOfHomeAddress);
        _item.setHomeAddress(_tmpHomeAddress);
        final String _tmpExtendFiled;
        _tmpExtendFiled = _cursor.getString(_cursorIndexOfExtendFiled);
        _item.setExtendFiled(_tmpExtendFiled);
        final String _tmpPlanId;
        _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        _item.setPlanId(_tmpPlanId);
        final String _tmpStudentPhoto;
        _tmpStudentPhoto = _cursor.getString(_cursorIndexOfStudentPhoto);
        _item.setStudentPhoto(_tmpStudentPhoto);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpLocalPath;
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        _item.setLocalPath(_tmpLocalPath);
        final String _tmpStudentCode;
        _tmpStudentCode = _cursor.getString(_cursorIndexOfStudentCode);
        _item.setStudentCode(_tmpStudentCode);
        final int _tmpFaceId;
        _tmpFaceId = _cursor.getInt(_cursorIndexOfFaceId);
        _item.setFaceId(_tmpFaceId);
        final int _tmpAlbumIndex;
        _tmpAlbumIndex = _cursor.getInt(_cursorIndexOfAlbumIndex);
        _item.setAlbumIndex(_tmpAlbumIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Students of one grade within one school. The same grade name in another school is excluded
  // because both conditions must hold.
  @Override
  public List<Student> getGradeStus(final String school, final String grade) {
    final String _sql = "select * from jkkc_student where school_name = ? and grade_number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (school == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, school);
    }
    _argIndex = 2;
    if (grade == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, grade);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExamNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_number");
      final int _cursorIndexOfStudentName = CursorUtil.getColumnIndexOrThrow(_cursor, "student_name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfCardid = CursorUtil.getColumnIndexOrThrow(_cursor, "cardid");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "school_name");
      final int _cursorIndexOfIdentityNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_number");
      final int _cursorIndexOfGradeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "grade_number");
      final int _cursorIndexOfStudentNation = CursorUtil.getColumnIndexOrThrow(_cursor, "student_nation");
      final int _cursorIndexOfClassNo = CursorUtil.getColumnIndexOrThrow(_cursor, "class_no");
      final int _cursorIndexOfStudentFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "student_from");
      final int _cursorIndexOfHomeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "home_address");
      final int _cursorIndexOfExtendFiled = CursorUtil.getColumnIndexOrThrow(_cursor, "extend_filed");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfStudentPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "student_photo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfStudentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "student_code");
      final int _cursorIndexOfFaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "faceId");
      final int _cursorIndexOfAlbumIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "albumIndex");
      final List<Student> _result = new ArrayList<Student>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Student _item;
        _item = new Student();
        final String _tmpExamNumber;
        _tmpExamNumber = _cursor.getString(_cursorIndexOfExamNumber);
        _item.setExamNumber(_tmpExamNumber);
        final String _tmpStudentName;
        _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
        _item.setStudentName(_tmpStudentName);
        final String _tmpSex;
        _tmpSex = _cursor.getString(_cursorIndexOfSex);
        _item.setSex(_tmpSex);
        final String _tmpCardid;
        _tmpCardid = _cursor.getString(_cursorIndexOfCardid);
        _item.setCardid(_tmpCardid);
        final String _tmpClassName;
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        _item.setClassName(_tmpClassName);
        final String _tmpBirthday;
        _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        _item.setBirthday(_tmpBirthday);
        final String _tmpSchoolName;
        _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
        _item.setSchoolName(_tmpSchoolName);
        final String _tmpIdentityNumber;
        _tmpIdentityNumber = _cursor.getString(_cursorIndexOfIdentityNumber);
        _item.setIdentityNumber(_tmpIdentityNumber);
        final String _tmpGradeNumber;
        _tmpGradeNumber = _cursor.getString(_cursorIndexOfGradeNumber);
        _item.setGradeNumber(_tmpGradeNumber);
        final String _tmpStudentNation;
        _tmpStudentNation = _cursor.getString(_cursorIndexOfStudentNation);
        _item.setStudentNation(_tmpStudentNation);
        final String _tmpClassNo;
        _tmpClassNo = _cursor.getString(_cursorIndexOfClassNo);
        _item.setClassNo(_tmpClassNo);
        final String _tmpStudentFrom;
        _tmpStudentFrom = _cursor.getString(_cursorIndexOfStudentFrom);
        _item.setStudentFrom(_tmpStudentFrom);
        final String _tmpHomeAddress;
        _tmpHomeAddress = _cursor.getString(_cursorIndexOfHomeAddress);
        _item.setHomeAddress(_tmpHomeAddress);
        final String _tmpExtendFiled;
        _tmpExtendFiled = _cursor.getString(_cursorIndexOfExtendFiled);
        _item.setExtendFiled(_tmpExtendFiled);
        final String _tmpPlanId;
        _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        _item.setPlanId(_tmpPlanId);
        final String _tmpStudentPhoto;
        _tmpStudentPhoto = _cursor.getString(_cursorIndexOfStudentPhoto);
        _item.setStudentPhoto(_tmpStudentPhoto);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpLocalPath;
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        _item.setLocalPath(_tmpLocalPath);
        final String _tmpStudentCode;
        _tmpStudentCode = _cursor.getString(_cursorIndexOfStudentCode);
        _item.setStudentCode(_tmpStudentCode);
        final int _tmpFaceId;
        _tmpFaceId = _cursor.getInt(_cursorIndexOfFaceId);
        _item.setFaceId(_tmpFaceId);
        final int _tmpAlbumIndex;
        _tmpAlbumIndex = _cursor.getInt(_cursorIndexOfAlbumIndex);
        _item.setAlbumIndex(_tmpAlbumIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts every row in the table, whatever their field values.
  @Override
  public int countAll() {
    final String _sql = "select count(*) from jkkc_student";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // count(*) always yields exactly one row, even for an empty table where it yields 0, so the
      // else branch is a fallback that these queries do not normally reach.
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

  // Counts the rows that deleteTemp would remove; after a successful deleteTemp this returns 0.
  @Override
  public int countTemp() {
    final String _sql = "select count(*) from jkkc_student where grade_number = '临时'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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

  // Counts rows whose plan_id is present and not empty; it checks only plan_id and ignores
  // grade_number, so its total need not equal countAll minus countTemp.
  @Override
  public int countAllNoTemp() {
    // Both tests are needed: IS NOT NULL drops NULL plan ids, and != '' drops stored empty
    // strings, which would otherwise pass the first test.
    final String _sql = "select count(*) from jkkc_student where plan_id IS NOT NULL AND plan_id != ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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

  // Counts distinct non-null school names; unlike getSchool, count(distinct) skips NULL, so a
  // table holding "A", "B" and NULL school names gives 2 here but three entries in getSchool.
  @Override
  public int countSchool() {
    final String _sql = "select count(distinct school_name) from jkkc_student";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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

  // Returns up to 20 students whose exam number matches a LIKE pattern supplied whole by the
  // caller. No % is added here, so "AB12" acts as an exact match ignoring ASCII case, while
  // "AB12%" matches by prefix and "%12%" by substring.
  @Override
  public List<Student> getAllByLike(final String examNumber) {
    // limit 20 caps the list however many rows match, and without ORDER BY, which 20 are returned
    // is not fixed. A null pattern matches nothing and returns an empty list.
    final String _sql = "select * from jkkc_student where exam_number like ? limit 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (examNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, examNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExamNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_number");
      final int _cursorIndexOfStudentName = CursorUtil.getColumnIndexOrThrow(_cursor, "student_name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfCardid = CursorUtil.getColumnIndexOrThrow(_cursor, "cardid");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "school_name");
      final int _cursorIndexOfIdentityNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_number");
      final int _cursorIndexOfGradeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "grade_number");
      final int _cursorIndexOfStudentNation = CursorUtil.getColumnIndexOrThrow(_cursor, "student_nation");
      final int _cursorIndexOfClassNo = CursorUtil.getColumnIndexOrThrow(_cursor, "class_no");
      final int _cursorIndexOfStudentFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "student_from");
      final int _cursorIndexOfHomeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "home_address");
      final int _cursorIndexOfExtendFiled = CursorUtil.getColumnIndexOrThrow(_cursor, "extend_filed");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfStudentPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "student_photo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfStudentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "student_code");
      final int _cursorIndexOfFaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "faceId");
      final int _cursorIndexOfAlbumIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "albumIndex");
      final List<Student> _result = new ArrayList<Student>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Student _item;
        _item = new Student();
        final String _tmpExamNumber;
        _tmpExamNumber = _cursor.getString(_cursorIndexOfExamNumber);
        _item.setExamNumber(_tmpExamNumber);
        final String _tmpStudentName;
        _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
        _item.setStudentName(_tmpStudentName);
        final String _tmpSex;
        _tmpSex = _cursor.getString(_cursorIndexOfSex);
        _item.setSex(_tmpSex);
        final String _tmpCardid;
        _tmpCardid = _cursor.getString(_cursorIndexOfCardid);
        _item.setCardid(_tmpCardid);
        final String _tmpClassName;
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        _item.setClassName(_tmpClassName);
        final String _tmpBirthday;
        _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        _item.setBirthday(_tmpBirthday);
        final String _tmpSchoolName;
        _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
        _item.setSchoolName(_tmpSchoolName);
        final String _tmpIdentityNumber;
        _tmpIdentityNumber = _cursor.getString(_cursorIndexOfIdentityNumber);
        _item.setIdentityNumber(_tmpIdentityNumber);
        final String _tmpGradeNumber;
        _tmpGradeNumber = _cursor.getString(_cursorIndexOfGradeNumber);
        _item.setGradeNumber(_tmpGradeNumber);
        final String _tmpStudentNation;
        _tmpStudentNation = _cursor.getString(_cursorIndexOfStudentNation);
        _item.setStudentNation(_tmpStudentNation);
        final String _tmpClassNo;
        _tmpClassNo = _cursor.getString(_cursorIndexOfClassNo);
        _item.setClassNo(_tmpClassNo);
        final String _tmpStudentFrom;
        _tmpStudentFrom = _cursor.getString(_cursorIndexOfStudentFrom);
        _item.setStudentFrom(_tmpStudentFrom);
        final String _tmpHomeAddress;
        _tmpHomeAddress = _cursor.getString(_cursorIndexOfHomeAddress);
        _item.setHomeAddress(_tmpHomeAddress);
        final String _tmpExtendFiled;
        _tmpExtendFiled = _cursor.getString(_cursorIndexOfExtendFiled);
        _item.setExtendFiled(_tmpExtendFiled);
        final String _tmpPlanId;
        _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        _item.setPlanId(_tmpPlanId);
        final String _tmpStudentPhoto;
        _tmpStudentPhoto = _cursor.getString(_cursorIndexOfStudentPhoto);
        _item.setStudentPhoto(_tmpStudentPhoto);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpLocalPath;
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        _item.setLocalPath(_tmpLocalPath);
        final String _tmpStudentCode;
        _tmpStudentCode = _cursor.getString(_cursorIndexOfStudentCode);
        _item.setStudentCode(_tmpStudentCode);
        final int _tmpFaceId;
        _tmpFaceId = _cursor.getInt(_cursorIndexOfFaceId);
        _item.setFaceId(_tmpFaceId);
        final int _tmpAlbumIndex;
        _tmpAlbumIndex = _cursor.getInt(_cursorIndexOfAlbumIndex);
        _item.setAlbumIndex(_tmpAlbumIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns at most 10 students that have an exam number, with no ordering, so the selection can
  // differ between calls once the table changes.
  @Override
  public List<Student> getAllByLimit() {
    // IS NOT NULL skips rows stored with a null exam number, which the key-based methods cannot
    // reach anyway.
    final String _sql = "select * from jkkc_student where exam_number IS NOT NULL limit 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExamNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_number");
      final int _cursorIndexOfStudentName = CursorUtil.getColumnIndexOrThrow(_cursor, "student_name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfCardid = CursorUtil.getColumnIndexOrThrow(_cursor, "cardid");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "school_name");
      final int _cursorIndexOfIdentityNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_number");
      final int _cursorIndexOfGradeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "grade_number");
      final int _cursorIndexOfStudentNation = CursorUtil.getColumnIndexOrThrow(_cursor, "student_nation");
      final int _cursorIndexOfClassNo = CursorUtil.getColumnIndexOrThrow(_cursor, "class_no");
      final int _cursorIndexOfStudentFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "student_from");
      final int _cursorIndexOfHomeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "home_address");
      final int _cursorIndexOfExtendFiled = CursorUtil.getColumnIndexOrThrow(_cursor, "extend_filed");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfStudentPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "student_photo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfStudentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "student_code");
      final int _cursorIndexOfFaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "faceId");
      final int _cursorIndexOfAlbumIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "albumIndex");
      final List<Student> _result = new ArrayList<Student>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Student _item;
        _item = new Student();
        final String _tmpExamNumber;
        _tmpExamNumber = _cursor.getString(_cursorIndexOfExamNumber);
        _item.setExamNumber(_tmpExamNumber);
        final String _tmpStudentName;
        _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
        _item.setStudentName(_tmpStudentName);
        final String _tmpSex;
        _tmpSex = _cursor.getString(_cursorIndexOfSex);
        _item.setSex(_tmpSex);
        final String _tmpCardid;
        _tmpCardid = _cursor.getString(_cursorIndexOfCardid);
        _item.setCardid(_tmpCardid);
        final String _tmpClassName;
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        _item.setClassName(_tmpClassName);
        final String _tmpBirthday;
        _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        _item.setBirthday(_tmpBirthday);
        final String _tmpSchoolName;
        _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
        _item.setSchoolName(_tmpSchoolName);
        final String _tmpIdentityNumber;
        _tmpIdentityNumber = _cursor.getString(_cursorIndexOfIdentityNumber);
        _item.setIdentityNumber(_tmpIdentityNumber);
        final String _tmpGradeNumber;
        _tmpGradeNumber = _cursor.getString(_cursorIndexOfGradeNumber);
        _item.setGradeNumber(_tmpGradeNumber);
        final String _tmpStudentNation;
        _tmpStudentNation = _cursor.getString(_cursorIndexOfStudentNation);
        _item.setStudentNation(_tmpStudentNation);
        final String _tmpClassNo;
        _tmpClassNo = _cursor.getString(_cursorIndexOfClassNo);
        _item.setClassNo(_tmpClassNo);
        final String _tmpStudentFrom;
        _tmpStudentFrom = _cursor.getString(_cursorIndexOfStudentFrom);
        _item.setStudentFrom(_tmpStudentFrom);
        final String _tmpHomeAddress;
        _tmpHomeAddress = _cursor.getString(_cursorIndexOfHomeAddress);
        _item.setHomeAddress(_tmpHomeAddress);
        final String _tmpExtendFiled;
        _tmpExtendFiled = _cursor.getString(_cursorIndexOfExtendFiled);
        _item.setExtendFiled(_tmpExtendFiled);
        final String _tmpPlanId;
        _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        _item.setPlanId(_tmpPlanId);
        final String _tmpStudentPhoto;
        _tmpStudentPhoto = _cursor.getString(_cursorIndexOfStudentPhoto);
        _item.setStudentPhoto(_tmpStudentPhoto);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpLocalPath;
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        _item.setLocalPath(_tmpLocalPath);
        final String _tmpStudentCode;
        _tmpStudentCode = _cursor.getString(_cursorIndexOfStudentCode);
        _item.setStudentCode(_tmpStudentCode);
        final int _tmpFaceId;
        _tmpFaceId = _cursor.getInt(_cursorIndexOfFaceId);
        _item.setFaceId(_tmpFaceId);
        final int _tmpAlbumIndex;
        _tmpAlbumIndex = _cursor.getInt(_cursorIndexOfAlbumIndex);
        _item.setAlbumIndex(_tmpAlbumIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the student registered under a given faceId and albumIndex pair, as stored by
  // setFaceByExamId. The query has no limit, so if several rows share the pair, only the first row
  // the cursor returns is mapped and the others are ignored.
  @Override
  public Student getStudentByFace(final int faceId, final int albumIndex) {
    // Passing 0 and 0 matches rows that were never registered or were reset by clearFace, so such
    // a call returns one of those unregistered students rather than null.
    final String _sql = "select * from jkkc_student where faceId = ? and albumIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, faceId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, albumIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExamNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_number");
      final int _cursorIndexOfStudentName = CursorUtil.getColumnIndexOrThrow(_cursor, "student_name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfCardid = CursorUtil.getColumnIndexOrThrow(_cursor, "cardid");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "school_name");
      final int _cursorIndexOfIdentityNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_number");
      final int _cursorIndexOfGradeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "grade_number");
      final int _cursorIndexOfStudentNation = CursorUtil.getColumnIndexOrThrow(_cursor, "student_nation");
      final int _cursorIndexOfClassNo = CursorUtil.getColumnIndexOrThrow(_cursor, "class_no");
      final int _cursorIndexOfStudentFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "student_from");
      final int _cursorIndexOfHomeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "home_address");
      final int _cursorIndexOfExtendFiled = CursorUtil.getColumnIndexOrThrow(_cursor, "extend_filed");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfStudentPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "student_photo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfStudentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "student_code");
      final int _cursorIndexOfFaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "faceId");
      final int _cursorIndexOfAlbumIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "albumIndex");
      final Student _result;
      if(_cursor.moveToFirst()) {
        _result = new Student();
        final String _tmpExamNumber;
        _tmpExamNumber = _cursor.getString(_cursorIndexOfExamNumber);
        _result.setExamNumber(_tmpExamNumber);
        final String _tmpStudentName;
        _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
        _result.setStudentName(_tmpStudentName);
        final String _tmpSex;
        _tmpSex = _cursor.getString(_cursorIndexOfSex);
        _result.setSex(_tmpSex);
        final String _tmpCardid;
        _tmpCardid = _cursor.getString(_cursorIndexOfCardid);
        _result.setCardid(_tmpCardid);
        final String _tmpClassName;
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        _result.setClassName(_tmpClassName);
        final String _tmpBirthday;
        _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        _result.setBirthday(_tmpBirthday);
        final String _tmpSchoolName;
        _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
        _result.setSchoolName(_tmpSchoolName);
        final String _tmpIdentityNumber;
        _tmpIdentityNumber = _cursor.getString(_cursorIndexOfIdentityNumber);
        _result.setIdentityNumber(_tmpIdentityNumber);
        final String _tmpGradeNumber;
        _tmpGradeNumber = _cursor.getString(_cursorIndexOfGradeNumber);
        _result.setGradeNumber(_tmpGradeNumber);
        final String _tmpStudentNation;
        _tmpStudentNation = _cursor.getString(_cursorIndexOfStudentNation);
        _result.setStudentNation(_tmpStudentNation);
        final String _tmpClassNo;
        _tmpClassNo = _cursor.getString(_cursorIndexOfClassNo);
        _result.setClassNo(_tmpClassNo);
        final String _tmpStudentFrom;
        _tmpStudentFrom = _cursor.getString(_cursorIndexOfStudentFrom);
        _result.setStudentFrom(_tmpStudentFrom);
        final String _tmpHomeAddress;
        _tmpHomeAddress = _cursor.getString(_cursorIndexOfHomeAddress);
        _result.setHomeAddress(_tmpHomeAddress);
        final String _tmpExtendFiled;
        _tmpExtendFiled = _cursor.getString(_cursorIndexOfExtendFiled);
        _result.setExtendFiled(_tmpExtendFiled);
        final String _tmpPlanId;
        _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        _result.setPlanId(_tmpPlanId);
        final String _tmpStudentPhoto;
        _tmpStudentPhoto = _cursor.getString(_cursorIndexOfStudentPhoto);
        _result.setStudentPhoto(_tmpStudentPhoto);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpLocalPath;
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        _result.setLocalPath(_tmpLocalPath);
        final String _tmpStudentCode;
        _tmpStudentCode = _cursor.getString(_cursorIndexOfStudentCode);
        _result.setStudentCode(_tmpStudentCode);
        final int _tmpFaceId;
        _tmpFaceId = _cursor.getInt(_cursorIndexOfFaceId);
        _result.setFaceId(_tmpFaceId);
        final int _tmpAlbumIndex;
        _tmpAlbumIndex = _cursor.getInt(_cursorIndexOfAlbumIndex);
        _result.setAlbumIndex(_tmpAlbumIndex);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the exam numbers of students lacking a complete face registration, that is, with faceId
  // or albumIndex equal to 0. A row with faceId 7 and albumIndex 0 is included.
  @Override
  public List<String> getNoRegisterFaceList() {
    // A row where faceId or albumIndex is NULL fails both the == 0 test and the != 0 test in
    // getRegisterFaceCount, so it is counted in neither; rows written through the insert adapter
    // always hold numbers here.
    final String _sql = "select distinct exam_number from jkkc_student where faceId == 0 or albumIndex == 0";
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

  // Counts distinct exam numbers whose faceId and albumIndex are both nonzero, the complement of
  // getNoRegisterFaceList per row. For example, three rows with pairs (5,2), (0,1), (4,0) give 1
  // here and two entries there.
  @Override
  public int getRegisterFaceCount() {
    // count(distinct exam_number) ignores rows whose exam number is NULL, and a student stored on
    // two rows is counted once.
    final String _sql = "select count(distinct exam_number) from jkkc_student where faceId != 0 and albumIndex != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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

  // Runs a query built by the caller and returns the integer in the first column of its first row,
  // or 0 when it returns no rows. The caller decides the SQL and its arguments; nothing here
  // checks that the first column is a count.
  @Override
  public int getStudentCount(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The query object belongs to the caller, so only the cursor is closed in finally; there is no
    // pooled RoomSQLiteQuery to release here.
    final Cursor _cursor = DBUtil.query(__db, query, false);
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
    }
  }

  // Executes the caller's query through the read path, the same way as getStudentCount, and
  // returns the first column of the first row as an int, or 0 when no row comes back. Whatever the
  // SQL changes, this method adds no transaction of its own.
  @Override
  public int clearStudentAvatarPath(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The caller builds and owns this query, so its SQL and bound arguments decide which rows are
    // touched and what value comes back in column 0.
    final Cursor _cursor = DBUtil.query(__db, query, false);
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
    }
  }
}
