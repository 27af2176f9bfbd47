/*
 * Room entity for the Project table that ProjectDao_Impl reads and writes. project_name is the
 * primary key, so only one project can exist per name, and the DAO's INSERT OR REPLACE overwrites
 * an earlier project with the same name.
 */
package com.dorlalor.lib_db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 测试项目，项目名称为主键
 */
@Entity(tableName = "Project")
public class Project {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "project_name")
    private String name = "";/*项目名称*/

    @ColumnInfo(name = "project_tag")
    private String tag;/*项目编号，如 E000*/

    @ColumnInfo(name = "project_unit")
    private String unit;/*成绩单位*/

    @ColumnInfo(name = "project_type")
    private String type;/*项目类型*/

    /**
     * Room creates rows through this constructor and then calls the setters.
     */
    public Project() {
    }

    @Ignore
    public Project(@NonNull String name, String tag, String unit, String type) {
        this.name = name;
        this.tag = tag;
        this.unit = unit;
        this.type = type;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Project{" +
                "name='" + name + '\'' +
                ", tag='" + tag + '\'' +
                ", unit='" + unit + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
