/*
 * Declares the Room reads and writes on the score table; Room generates the code. The three
 * @RawQuery methods take SQL built by the caller. Their result columns must fit StudentAndScore,
 * or a single integer for getProjectCountIn.
 */
package com.dorlalor.lib_db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.dorlalor.lib_db.entity.StudentAndScore;
import com.lib.base.entry.Score;

import java.util.List;

/**
 * 成绩表 jkkc_achievement，exam_number + project_num 为主键
 */
@Dao
public interface ScoreDao {

    /**
     * REPLACE: saving a score with an existing exam_number and project_num overwrites the earlier
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(Score score);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveAll(List<Score> list);

    @Delete
    void delete(Score score);

    @Query("delete from jkkc_achievement")
    void deleteAll();

    @Query("delete from jkkc_achievement where exam_number = :examNumber and project_num = :projectCode")
    void deleteScore(String examNumber, String projectCode);

    @Query("select * from jkkc_achievement")
    List<Score> getAll();

    @Query("select * from jkkc_achievement where exam_number = :exam_number and project_num = :project_num")
    Score getOneById(String exam_number, String project_num);

    @Query("select distinct project_num from jkkc_achievement")
    List<String> getProjectNum();

    /**
     * With a start of 0, SQLite's substr returns the first 10 characters. If update_time begins
     * with a 10-character date, this gives one entry per distinct day.
     */
    @Query("select distinct substr(update_time ,0 ,11) from jkkc_achievement")
    List<String> getTime();

    @Query("select count(*) from jkkc_achievement where project_num = :projectNum")
    int getProCount(String projectNum);

    @Query("select count(*) from jkkc_achievement")
    long countAll();

    /**
     * The parameter named projectName is compared with project_num, so it takes a project code.
     */
    @Query("select * from jkkc_achievement where project_num = :projectName AND exam_number = :exam_number")
    Score getOneByProjectNameAndId(String projectName, String exam_number);

    // 未上传成绩数
    @Query("select count(*) from jkkc_achievement where state = '未上传'")
    int getNoLoadCount();

    /**
     * 成绩联查学生信息，sql 由 QueryHelper 拼接
     */
    @RawQuery
    List<StudentAndScore> getAllScore(SupportSQLiteQuery query);

    @RawQuery
    List<StudentAndScore> getScoreByExamNumber(SupportSQLiteQuery query);

    /**
     * The query passed in must return one row with a single integer column.
     */
    @RawQuery
    int getProjectCountIn(SupportSQLiteQuery query);
}
