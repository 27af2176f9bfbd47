/*
 * Declares the Room operations on score_detail. A second save for the same exam number and project
 * replaces the earlier row, and getDetailByID returns null when no row matches.
 */
package com.dorlalor.lib_db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorlalor.lib_db.entity.ScoreDetail;

/**
 * 成绩详情表 score_detail（每圈数据、排名），exam_number + project_num 为主键
 */
@Dao
public interface ScoreDetailDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(ScoreDetail detail);

    @Query("delete from score_detail")
    void deleteAll();

    @Query("select * from score_detail where exam_number = :examNumber and project_num = :projectNum limit 1")
    ScoreDetail getDetailByID(String examNumber, String projectNum);
}
