/*
 * Room queries on the Project table: replacing inserts, deletes, a full listing, single-row
 * lookups by project_name or project_tag, and a row count.
 */
package com.dorlalor.lib_db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorlalor.lib_db.entity.Project;

import java.util.List;

@Dao
public interface ProjectDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(Project object);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveAll(List<Project> projects);

    @Delete
    void delete(Project project);

    @Delete
    void deleteAll(List<Project> projects);

    @Query("SELECT * FROM project")
    List<Project> getAll();

    /**
     * LIKE lets the name carry % wildcards; limit 1 keeps only the first match, and the method
     * returns null when nothing matches.
     */
    @Query("select project_unit from Project where project_name like :name limit 1")
    String getUnit(String name);

    @Query("select project_unit from Project where project_tag like :num limit 1")
    String getUnitByNum(String num);

    @Query("select project_name from Project where project_tag like :num limit 1")
    String getNameById(String num);

    /**
     * Exact match with =, unlike getUnit; returns null when no project has this name.
     */
    @Query("SELECT * FROM Project where project_name = :name limit 1")
    Project getOne(String name);

    @Query("SELECT * FROM Project where project_tag = :id limit 1")
    Project getOneById(String id);

    /**
     * project_name is the primary key and never NULL, so this counts every row.
     */
    @Query("select Count(project_name) from Project")
    int count();
}
