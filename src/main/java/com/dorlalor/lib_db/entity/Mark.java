/*
 * Room entity for one scoring rule row in table Mark. Every rule field is stored as a string, so
 * comparing a result against result using fh, and turning score into a number, is left to whoever
 * reads the row. Room builds rows through the no-argument constructor and setters. The
 * eight-argument constructor is for app code.
 */
package com.dorlalor.lib_db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 评分标准：某年级、性别、项目下，成绩与 result 按 fh 比较后得 score 分、level 等级；type 为评分标准标识(国家/自定义)
 */
@Entity(tableName = "Mark")
public class Mark {
    /**
     * autoGenerate: when id is 0 on insert, SQLite assigns the next rowid. A Mark made with the
     * eight-argument constructor keeps id 0, so each insert adds a new row instead of replacing
     * one.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "mark_grade")
    private String grade;/*年级编号*/

    @ColumnInfo(name = "mark_sex")
    private String sex;/*性别*/

    @ColumnInfo(name = "mark_projectName")
    private String projectName;/*项目名称*/

    @ColumnInfo(name = "mark_fh")
    private String fh;/*符号*/

    @ColumnInfo(name = "mark_result")
    private String result;/*项目成绩*/

    @ColumnInfo(name = "mark_score")
    private String score;/*分数*/

    @ColumnInfo(name = "mark_level")
    private String level;/*等级*/

    @ColumnInfo(name = "mark_type")
    private String type;/*评分标准标识*/

    /**
     * Room uses this constructor when reading rows, then fills every field, including id, through
     * the setters.
     */
    public Mark() {
    }

    @Ignore
    public Mark(String grade, String sex, String projectName, String fh, String result, String score, String level, String type) {
        this.grade = grade;
        this.sex = sex;
        this.projectName = projectName;
        this.fh = fh;
        this.result = result;
        this.score = score;
        this.level = level;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getFh() {
        return fh;
    }

    public void setFh(String fh) {
        this.fh = fh;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
