/*
 * Defines the SQLite schema behind the MyDb database class and hands out its six DAOs.
 * createOpenHelper wraps schema version 9 in a RoomOpenHelper whose delegate creates, drops and
 * validates six tables and stores the expected identity hash. The helper is then built by the
 * configured SQLiteOpenHelper factory. The invalidation tracker watches the same six table names,
 * and clearAllTables empties them in one transaction. Each DAO accessor builds its implementation
 * lazily, once per database instance, and passes it this object so every DAO shares the same open
 * helper.
 */
package com.dorlalor.lib_db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dorlalor.lib_db.dao.HardwareInfoDao;
import com.dorlalor.lib_db.dao.HardwareInfoDao_Impl;
import com.dorlalor.lib_db.dao.MarkDao;
import com.dorlalor.lib_db.dao.MarkDao_Impl;
import com.dorlalor.lib_db.dao.ProjectDao;
import com.dorlalor.lib_db.dao.ProjectDao_Impl;
import com.dorlalor.lib_db.dao.ScoreDao;
import com.dorlalor.lib_db.dao.ScoreDao_Impl;
import com.dorlalor.lib_db.dao.ScoreDetailDao;
import com.dorlalor.lib_db.dao.ScoreDetailDao_Impl;
import com.dorlalor.lib_db.dao.StudentDao;
import com.dorlalor.lib_db.dao.StudentDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class MyDb_Impl extends MyDb {
  /**
   * Each DAO field stays null until its accessor first runs. It is volatile so that the unlocked
   * null check in the accessor sees an instance that another thread has fully built.
   */
  private volatile StudentDao _studentDao;

  private volatile ScoreDao _scoreDao;

  private volatile ScoreDetailDao _scoreDetailDao;

  private volatile ProjectDao _projectDao;

  private volatile MarkDao _markDao;

  private volatile HardwareInfoDao _hardwareInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 9 is the schema version the helper opens or upgrades to. The first hash
    // string after the delegate must equal the value that createAllTables writes into
    // room_master_table. RoomOpenHelper compares the stored hash on open and fails if the schema
    // changed without a version bump.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // exam_number is the sole primary key, so inserting a second student with the same
        // exam_number conflicts. student_code, faceId and albumIndex are NOT NULL, and the two
        // INTEGER columns must always hold a value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `jkkc_student` (`exam_number` TEXT NOT NULL, `student_name` TEXT, `sex` TEXT, `cardid` TEXT, `class_name` TEXT, `birthday` TEXT, `school_name` TEXT, `identity_number` TEXT, `grade_number` TEXT, `student_nation` TEXT, `class_no` TEXT, `student_from` TEXT, `home_address` TEXT, `extend_filed` TEXT, `plan_id` TEXT, `student_photo` TEXT, `create_time` TEXT, `update_time` TEXT, `localPath` TEXT, `student_code` TEXT NOT NULL, `faceId` INTEGER NOT NULL, `albumIndex` INTEGER NOT NULL, PRIMARY KEY(`exam_number`))");
        // The composite key (exam_number, project_num) allows one achievement row per student per
        // project. A second result for the same pair conflicts under the DAO's chosen strategy
        // rather than adding a row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `jkkc_achievement` (`exam_number` TEXT NOT NULL, `plan_id` TEXT, `project_num` TEXT NOT NULL, `achievement` TEXT, `state` TEXT, `video_path` TEXT, `create_time` TEXT, `update_time` TEXT, `start_time` TEXT, `end_time` TEXT, `bx_num` TEXT NOT NULL, `student_code` TEXT NOT NULL, `passing_time` TEXT, `test_time` INTEGER NOT NULL, `serial_number` TEXT, `achievement_type` INTEGER NOT NULL, `exception_reason` TEXT, PRIMARY KEY(`exam_number`, `project_num`))");
        // Uses the same composite key as jkkc_achievement, so each score_detail row lines up with
        // at most one achievement row by the pair, though no foreign key enforces this.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `score_detail` (`exam_number` TEXT NOT NULL, `project_num` TEXT NOT NULL, `achievement` TEXT, `foul` TEXT, `progress_data` TEXT, `rank` TEXT, `test_time` TEXT, PRIMARY KEY(`exam_number`, `project_num`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Project` (`project_name` TEXT NOT NULL, `project_tag` TEXT, `project_unit` TEXT, `project_type` TEXT, PRIMARY KEY(`project_name`))");
        // Mark is the only table with a generated key. AUTOINCREMENT makes SQLite never reuse an
        // id, even after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Mark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mark_grade` TEXT, `mark_sex` TEXT, `mark_projectName` TEXT, `mark_fh` TEXT, `mark_result` TEXT, `mark_score` TEXT, `mark_level` TEXT, `mark_type` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_hardware_info` (`uniqueId` TEXT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL, `deviceId` TEXT, `networkType` INTEGER NOT NULL, `osVersion` TEXT, `appVersion` TEXT, `offTime` TEXT, `onTime` TEXT, `firmwareVersion` TEXT, `hardwareVersion` TEXT, `connectType` INTEGER NOT NULL, `uploadState` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`uniqueId`))");
        // room_master_table holds the schema identity hash that RoomOpenHelper checks on every
        // later open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps exactly one row, so running createAllTables
        // again overwrites the hash instead of adding rows.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4daea3608c547d953a5f4ac62e8a4c9f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the six entity tables but leaves room_master_table in place. During a destructive
        // fallback RoomOpenHelper calls this and then createAllTables, which replaces the stored
        // hash.
        _db.execSQL("DROP TABLE IF EXISTS `jkkc_student`");
        _db.execSQL("DROP TABLE IF EXISTS `jkkc_achievement`");
        _db.execSQL("DROP TABLE IF EXISTS `score_detail`");
        _db.execSQL("DROP TABLE IF EXISTS `Project`");
        _db.execSQL("DROP TABLE IF EXISTS `Mark`");
        _db.execSQL("DROP TABLE IF EXISTS `t_hardware_info`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added when the database was built. It can be null when
        // none were added, hence the guard.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Runs only on first creation of the database file, after the tables exist, so
            // callbacks can seed data into them.
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised, and both must
        // happen before user onOpen callbacks run. Otherwise queries or writes made in those
        // callbacks would not be tracked.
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
        // Removes any FTS sync triggers before migrations alter tables, so a migration's schema
        // changes cannot fire or break them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsJkkcStudent = new HashMap<String, TableInfo.Column>(22);
        // Column arguments are name, declared type, NOT NULL and primary-key position. Position 1
        // marks exam_number as the first (here only) key column, and 0 means the column is not
        // part of the key.
        _columnsJkkcStudent.put("exam_number", new TableInfo.Column("exam_number", "TEXT", true, 1));
        _columnsJkkcStudent.put("student_name", new TableInfo.Column("student_name", "TEXT", false, 0));
        _columnsJkkcStudent.put("sex", new TableInfo.Column("sex", "TEXT", false, 0));
        _columnsJkkcStudent.put("cardid", new TableInfo.Column("cardid", "TEXT", false, 0));
        _columnsJkkcStudent.put("class_name", new TableInfo.Column("class_name", "TEXT", false, 0));
        _columnsJkkcStudent.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0));
        _columnsJkkcStudent.put("school_name", new TableInfo.Column("school_name", "TEXT", false, 0));
        _columnsJkkcStudent.put("identity_number", new TableInfo.Column("identity_number", "TEXT", false, 0));
        _columnsJkkcStudent.put("grade_number", new TableInfo.Column("grade_number", "TEXT", false, 0));
        _columnsJkkcStudent.put("student_nation", new TableInfo.Column("student_nation", "TEXT", false, 0));
        _columnsJkkcStudent.put("class_no", new TableInfo.Column("class_no", "TEXT", false, 0));
        _columnsJkkcStudent.put("student_from", new TableInfo.Column("student_from", "TEXT", false, 0));
        _columnsJkkcStudent.put("home_address", new TableInfo.Column("home_address", "TEXT", false, 0));
        _columnsJkkcStudent.put("extend_filed", new TableInfo.Column("extend_filed", "TEXT", false, 0));
        _columnsJkkcStudent.put("plan_id", new TableInfo.Column("plan_id", "TEXT", false, 0));
        _columnsJkkcStudent.put("student_photo", new TableInfo.Column("student_photo", "TEXT", false, 0));
        _columnsJkkcStudent.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0));
        _columnsJkkcStudent.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0));
        _columnsJkkcStudent.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0));
        _columnsJkkcStudent.put("student_code", new TableInfo.Column("student_code", "TEXT", true, 0));
        _columnsJkkcStudent.put("faceId", new TableInfo.Column("faceId", "INTEGER", true, 0));
        _columnsJkkcStudent.put("albumIndex", new TableInfo.Column("albumIndex", "INTEGER", true, 0));
        // Empty foreign-key and index sets mean the existing table must also have none. An index
        // left by a migration would make the equals check below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysJkkcStudent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJkkcStudent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJkkcStudent = new TableInfo("jkkc_student", _columnsJkkcStudent, _foreignKeysJkkcStudent, _indicesJkkcStudent);
        final TableInfo _existingJkkcStudent = TableInfo.read(_db, "jkkc_student");
        // TableInfo.equals compares table name, columns, foreign keys and indices. On a mismatch
        // the message prints both descriptions, so the exact differing column can be read from the
        // exception.
        if (!_infoJkkcStudent.equals(_existingJkkcStudent)) {
          throw new IllegalStateException("Migration didn't properly handle jkkc_student(com.lib.base.entry.Student).\n"
                  + " Expected:\n" + _infoJkkcStudent + "\n"
                  + " Found:\n" + _existingJkkcStudent);
        }
        final HashMap<String, TableInfo.Column> _columnsJkkcAchievement = new HashMap<String, TableInfo.Column>(17);
        _columnsJkkcAchievement.put("exam_number", new TableInfo.Column("exam_number", "TEXT", true, 1));
        _columnsJkkcAchievement.put("plan_id", new TableInfo.Column("plan_id", "TEXT", false, 0));
        // Position 2 records project_num as the second key column. Swapping positions with
        // exam_number would not match a table created with PRIMARY KEY(exam_number, project_num).
        _columnsJkkcAchievement.put("project_num", new TableInfo.Column("project_num", "TEXT", true, 2));
        _columnsJkkcAchievement.put("achievement", new TableInfo.Column("achievement", "TEXT", false, 0));
        _columnsJkkcAchievement.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsJkkcAchievement.put("video_path", new TableInfo.Column("video_path", "TEXT", false, 0));
        _columnsJkkcAchievement.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0));
        _columnsJkkcAchievement.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0));
        _columnsJkkcAchievement.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0));
        _columnsJkkcAchievement.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0));
        // bx_num and student_code are marked NOT NULL here because the CREATE statement declares
        // them NOT NULL. The two flags must stay in step.
        _columnsJkkcAchievement.put("bx_num", new TableInfo.Column("bx_num", "TEXT", true, 0));
        _columnsJkkcAchievement.put("student_code", new TableInfo.Column("student_code", "TEXT", true, 0));
        _columnsJkkcAchievement.put("passing_time", new TableInfo.Column("passing_time", "TEXT", false, 0));
        _columnsJkkcAchievement.put("test_time", new TableInfo.Column("test_time", "INTEGER", true, 0));
        _columnsJkkcAchievement.put("serial_number", new TableInfo.Column("serial_number", "TEXT", false, 0));
        _columnsJkkcAchievement.put("achievement_type", new TableInfo.Column("achievement_type", "INTEGER", true, 0));
        _columnsJkkcAchievement.put("exception_reason", new TableInfo.Column("exception_reason", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJkkcAchievement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJkkcAchievement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJkkcAchievement = new TableInfo("jkkc_achievement", _columnsJkkcAchievement, _foreignKeysJkkcAchievement, _indicesJkkcAchievement);
        final TableInfo _existingJkkcAchievement = TableInfo.read(_db, "jkkc_achievement");
        if (!_infoJkkcAchievement.equals(_existingJkkcAchievement)) {
          throw new IllegalStateException("Migration didn't properly handle jkkc_achievement(com.lib.base.entry.Score).\n"
                  + " Expected:\n" + _infoJkkcAchievement + "\n"
                  + " Found:\n" + _existingJkkcAchievement);
        }
        // Capacity 7 matches the seven columns of score_detail. Missing or extra columns are
        // caught by equals, not by this size.
        final HashMap<String, TableInfo.Column> _columnsScoreDetail = new HashMap<String, TableInfo.Column>(7);
        _columnsScoreDetail.put("exam_number", new TableInfo.Column("exam_number", "TEXT", true, 1));
        _columnsScoreDetail.put("project_num", new TableInfo.Column("project_num", "TEXT", true, 2));
        _columnsScoreDetail.put("achievement", new TableInfo.Column("achievement", "TEXT", false, 0));
        _columnsScoreDetail.put("foul", new TableInfo.Column("foul", "TEXT", false, 0));
        _columnsScoreDetail.put("progress_data", new TableInfo.Column("progress_data", "TEXT", false, 0));
        _columnsScoreDetail.put("rank", new TableInfo.Column("rank", "TEXT", false, 0));
        _columnsScoreDetail.put("test_time", new TableInfo.Column("test_time", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScoreDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScoreDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScoreDetail = new TableInfo("score_detail", _columnsScoreDetail, _foreignKeysScoreDetail, _indicesScoreDetail);
        final TableInfo _existingScoreDetail = TableInfo.read(_db, "score_detail");
        if (!_infoScoreDetail.equals(_existingScoreDetail)) {
          throw new IllegalStateException("Migration didn't properly handle score_detail(com.dorlalor.lib_db.entity.ScoreDetail).\n"
                  + " Expected:\n" + _infoScoreDetail + "\n"
                  + " Found:\n" + _existingScoreDetail);
        }
        final HashMap<String, TableInfo.Column> _columnsProject = new HashMap<String, TableInfo.Column>(4);
        _columnsProject.put("project_name", new TableInfo.Column("project_name", "TEXT", true, 1));
        _columnsProject.put("project_tag", new TableInfo.Column("project_tag", "TEXT", false, 0));
        _columnsProject.put("project_unit", new TableInfo.Column("project_unit", "TEXT", false, 0));
        _columnsProject.put("project_type", new TableInfo.Column("project_type", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProject = new TableInfo("Project", _columnsProject, _foreignKeysProject, _indicesProject);
        final TableInfo _existingProject = TableInfo.read(_db, "Project");
        if (!_infoProject.equals(_existingProject)) {
          throw new IllegalStateException("Migration didn't properly handle Project(com.dorlalor.lib_db.entity.Project).\n"
                  + " Expected:\n" + _infoProject + "\n"
                  + " Found:\n" + _existingProject);
        }
        final HashMap<String, TableInfo.Column> _columnsMark = new HashMap<String, TableInfo.Column>(9);
        // id is INTEGER, NOT NULL and primary-key position 1. The AUTOINCREMENT keyword is not
        // part of this description.
        _columnsMark.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMark.put("mark_grade", new TableInfo.Column("mark_grade", "TEXT", false, 0));
        _columnsMark.put("mark_sex", new TableInfo.Column("mark_sex", "TEXT", false, 0));
        _columnsMark.put("mark_projectName", new TableInfo.Column("mark_projectName", "TEXT", false, 0));
        _columnsMark.put("mark_fh", new TableInfo.Column("mark_fh", "TEXT", false, 0));
        _columnsMark.put("mark_result", new TableInfo.Column("mark_result", "TEXT", false, 0));
        _columnsMark.put("mark_score", new TableInfo.Column("mark_score", "TEXT", false, 0));
        _columnsMark.put("mark_level", new TableInfo.Column("mark_level", "TEXT", false, 0));
        _columnsMark.put("mark_type", new TableInfo.Column("mark_type", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMark = new TableInfo("Mark", _columnsMark, _foreignKeysMark, _indicesMark);
        final TableInfo _existingMark = TableInfo.read(_db, "Mark");
        if (!_infoMark.equals(_existingMark)) {
          throw new IllegalStateException("Migration didn't properly handle Mark(com.dorlalor.lib_db.entity.Mark).\n"
                  + " Expected:\n" + _infoMark + "\n"
                  + " Found:\n" + _existingMark);
        }
        // Of the fourteen hardware columns, five are NOT NULL INTEGER. A migration that adds any
        // of them without NOT NULL would fail validation.
        final HashMap<String, TableInfo.Column> _columnsTHardwareInfo = new HashMap<String, TableInfo.Column>(14);
        _columnsTHardwareInfo.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1));
        _columnsTHardwareInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTHardwareInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsTHardwareInfo.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0));
        _columnsTHardwareInfo.put("networkType", new TableInfo.Column("networkType", "INTEGER", true, 0));
        _columnsTHardwareInfo.put("osVersion", new TableInfo.Column("osVersion", "TEXT", false, 0));
        _columnsTHardwareInfo.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0));
        _columnsTHardwareInfo.put("offTime", new TableInfo.Column("offTime", "TEXT", false, 0));
        _columnsTHardwareInfo.put("onTime", new TableInfo.Column("onTime", "TEXT", false, 0));
        _columnsTHardwareInfo.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", false, 0));
        _columnsTHardwareInfo.put("hardwareVersion", new TableInfo.Column("hardwareVersion", "TEXT", false, 0));
        _columnsTHardwareInfo.put("connectType", new TableInfo.Column("connectType", "INTEGER", true, 0));
        _columnsTHardwareInfo.put("uploadState", new TableInfo.Column("uploadState", "INTEGER", true, 0));
        _columnsTHardwareInfo.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTHardwareInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTHardwareInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTHardwareInfo = new TableInfo("t_hardware_info", _columnsTHardwareInfo, _foreignKeysTHardwareInfo, _indicesTHardwareInfo);
        final TableInfo _existingTHardwareInfo = TableInfo.read(_db, "t_hardware_info");
        if (!_infoTHardwareInfo.equals(_existingTHardwareInfo)) {
          throw new IllegalStateException("Migration didn't properly handle t_hardware_info(com.dorlalor.lib_db.entity.HardwareInfo).\n"
                  + " Expected:\n" + _infoTHardwareInfo + "\n"
                  + " Found:\n" + _existingTHardwareInfo);
        }
      }
    }, "4daea3608c547d953a5f4ac62e8a4c9f", "9959fd3827617bfd2a99440fe6106de3");
    // The configuration's database name is passed through unchanged. In Room a null name gives an
    // in-memory database, and the callback ties schema handling to this delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration, so a custom SQLite implementation can be
    // supplied without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. The table list must
    // name every table whose changes observers should see.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "jkkc_student","jkkc_achievement","score_detail","Project","Mark","t_hardware_info");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread unless main-thread queries were allowed when the
    // database was built, because the deletes and VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is opened through the database object rather than on _db directly, so
      // Room's own transaction handling applies. All six deletes succeed together or, if one
      // throws, none is committed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `jkkc_student`");
      _db.execSQL("DELETE FROM `jkkc_achievement`");
      _db.execSQL("DELETE FROM `score_detail`");
      _db.execSQL("DELETE FROM `Project`");
      _db.execSQL("DELETE FROM `Mark`");
      _db.execSQL("DELETE FROM `t_hardware_info`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws. The transaction must end before the checkpoint and VACUUM
      // below.
      super.endTransaction();
      // A full WAL checkpoint moves logged pages back into the main file so that VACUUM can
      // reclaim the space freed by the deletes.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller was already inside an outer
      // transaction, endTransaction only left the nested one, inTransaction is still true, and
      // VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Uses double-checked locking. The unlocked read returns quickly once the DAO exists, and the
   * second null check inside the lock stops two threads that both saw null from building two
   * instances. For example, if threads A and B both pass the first check, A builds the DAO under
   * the lock, then B finds it set and returns the same object.
   */
  @Override
  public StudentDao studentDao() {
    if (_studentDao != null) {
      return _studentDao;
    } else {
      synchronized(this) {
        if(_studentDao == null) {
          _studentDao = new StudentDao_Impl(this);
        }
        return _studentDao;
      }
    }
  }

  /**
   * Follows the same lazy, locked creation as studentDao. All six accessors lock on this database
   * object, so the first call to any of them briefly serialises with the others.
   */
  @Override
  public ScoreDao scoreDao() {
    if (_scoreDao != null) {
      return _scoreDao;
    } else {
      synchronized(this) {
        if(_scoreDao == null) {
          _scoreDao = new ScoreDao_Impl(this);
        }
        return _scoreDao;
      }
    }
  }

  /**
   * Uses the same double-checked pattern, so one ScoreDetailDao_Impl serves every caller of this
   * database instance.
   */
  @Override
  public ScoreDetailDao scoreDetailDao() {
    if (_scoreDetailDao != null) {
      return _scoreDetailDao;
    } else {
      synchronized(this) {
        if(_scoreDetailDao == null) {
          _scoreDetailDao = new ScoreDetailDao_Impl(this);
        }
        return _scoreDetailDao;
      }
    }
  }

  /**
   * Uses the same double-checked pattern. The ProjectDao is built on first request and reused
   * afterwards.
   */
  @Override
  public ProjectDao projectDao() {
    if (_projectDao != null) {
      return _projectDao;
    } else {
      synchronized(this) {
        if(_projectDao == null) {
          _projectDao = new ProjectDao_Impl(this);
        }
        return _projectDao;
      }
    }
  }

  /**
   * Uses the same double-checked pattern. The MarkDao is built on first request and reused
   * afterwards.
   */
  @Override
  public MarkDao markDao() {
    if (_markDao != null) {
      return _markDao;
    } else {
      synchronized(this) {
        if(_markDao == null) {
          _markDao = new MarkDao_Impl(this);
        }
        return _markDao;
      }
    }
  }

  /**
   * Uses the same double-checked pattern. The HardwareInfoDao is built on first request and reused
   * afterwards.
   */
  @Override
  public HardwareInfoDao hardwareInfoDao() {
    if (_hardwareInfoDao != null) {
      return _hardwareInfoDao;
    } else {
      synchronized(this) {
        if(_hardwareInfoDao == null) {
          _hardwareInfoDao = new HardwareInfoDao_Impl(this);
        }
        return _hardwareInfoDao;
      }
    }
  }
}
