/*
 * Room queries on the mark table, mostly filtered by flag, which groups rows into one batch.
 * Besides replacing inserts and deletes, it offers distinct project and grade lists, flag-scoped
 * and LIKE-filtered listings ordered by createTime, a row count, an existence check and a bulk
 * project rename.
 */
package com.dorlalor.lib_db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.dorlalor.lib_db.entity.Mark;

import java.util.List;

@Dao
public interface MarkDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(Mark p);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveAll(List<Mark> products);

    @Delete
    void delete(Mark product);

    @Delete
    void deleteAll(List<Mark> mark);

    /**
     * Removes every row at once, unlike deleteAll(List), which removes only the given rows.
     */
    @Query("DELETE FROM mark")
    void deleteAll();

    @Query("SELECT * FROM mark")
    List<Mark> getAll();

    /**
     * Runs whatever SQL the caller builds; the query must return mark columns so Room can map each
     * row into a Mark.
     */
    @RawQuery
    List<Mark> getAll(SupportSQLiteQuery query);

    // 根据flag，删除某一批验配数据
    @Query("DELETE FROM mark WHERE flag = :flag")
    void deleteAllByFlag(String flag);

    // 查询某批验配不重复的项目
    @Query("SELECT DISTINCT project FROM mark WHERE flag = :flag")
    List<String> getGradesByFlag(String flag);

    // 查询所有验配数据不重复的项目
    @Query("SELECT DISTINCT project FROM mark")
    List<String> getGrades();

    // 统计所有数据不重复的项目名
    @Query("SELECT distinct project FROM mark")
    List<String> getProjects();

    // 统计通过flag标识的数据不重复的项目名
    @Query("SELECT distinct project FROM mark WHERE flag = :flag")
    List<String> getProjectsByFlag(String flag);

    // 统计通过flag标识的数据不重复的评判依据
    @Query("SELECT distinct grade FROM mark WHERE flag = :flag")
    List<String> getSexsByFlag(String flag);

    // 根据flag查询某一批验配数据
    @Query("SELECT * FROM mark WHERE flag = :flag ORDER BY createTime")
    List<Mark> getAll(String flag);

    /**
     * Uses LIKE rather than =, so callers can pass % wildcards to match any project or flag;
     * without wildcards it is an equality match that ignores case for ASCII letters.
     */
    @Query("select * from mark where project like :project and flag like :flag ORDER BY createTime")
    List<Mark> getAll(String project, String flag);

    @Query("select * from mark where grade like :grade and project like :project and flag like :flag ORDER BY createTime")
    List<Mark> getAll(String grade,String project,String flag);

    @Query("select * from mark where sex like :sex and grade like :grade and project like :project and flag like :flag ORDER BY createTime")
    List<Mark> getAll(String sex,String grade, String project, String flag);


    // 根据flag，获取某一批验配数目
    @Query("select count(id) from mark where flag = :flag")
    int countAll(String flag);

    //判断该批验配数据是否已存在，判断条件为flag相同。
    @Query("select case when count(id) >= 1 then 1 else 0 end from mark where flag = :flag")
    boolean checkIsExists(String flag);

    /**
     * Renames the project on every row with the old name; nothing changes if no row has that name.
     */
    @Query("UPDATE mark SET project = :newProjectName WHERE project = :oldProjectName")
    void updateProjectName(String oldProjectName,String newProjectName);


}
