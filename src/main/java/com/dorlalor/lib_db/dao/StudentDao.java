/*
 * Declares the Room operations on the student table, from which Room generates the code. Student
 * lookups come in exact forms (getStudentByExamNumber, getStudentByCardID, getStudentByIdentity)
 * and loose forms that use LIKE. Face registration is stored in faceId and albumIndex, with 0 in
 * either column meaning not registered. setFaceByExamId writes these columns, clearFace resets
 * them, and the face queries read them.
 */
package com.dorlalor.lib_db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.lib.base.entry.Student;

import java.util.List;

/**
 * 学生表 jkkc_student，exam_number 为主键
 */
@Dao
public interface StudentDao {

    /**
     * REPLACE: saving a student with an existing exam_number overwrites that whole row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(Student student);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveAll(List<Student> studentList);

    @Delete
    void delete(Student student);

    @Update
    void update(Student student);

    @Query("delete from jkkc_student")
    void deleteAll();

    // 删除临时学生
    @Query("delete from jkkc_student where grade_number = '临时'")
    void deleteTemp();

    @Query("update jkkc_student set localPath = :localPath where exam_number =:examNumber")
    void updateLocalPathByExamNumber(String examNumber, String localPath);

    @Query("UPDATE jkkc_student SET faceId = :faceId, albumIndex = :albumIndex, localPath = :localPath WHERE exam_number = :examNumber")
    void setFaceByExamId(String examNumber, int faceId, int albumIndex, String localPath);

    /**
     * Has no WHERE clause, so it resets face data for every student.
     */
    @Query("UPDATE jkkc_student SET faceId = 0 , albumIndex = 0")
    void clearFace();

    @Query("select * from jkkc_student")
    List<Student> getAll();

    /**
     * Substring match that ignores case, so "a12" finds "XA123". When several students match,
     * limit 1 returns just one.
     */
    @Query("select * from jkkc_student where UPPER(exam_number) like '%' || UPPER(:examNumber) || '%' limit 1")
    Student getStudentByID(String examNumber);

    @Query("select * from jkkc_student where exam_number = :examNumber limit 1")
    Student getStudentByExamNumber(String examNumber);

    /**
     * The leading % makes this a suffix match: "1234" finds any identity_number ending in 1234.
     */
    @Query("select * from jkkc_student where identity_number like '%' || :identityNumber limit 1")
    Student getStudentByIdentityNumber(String identityNumber);

    /**
     * Both sides are upper-cased, so card IDs match regardless of letter case, but otherwise
     * exactly.
     */
    @Query("select * from jkkc_student where UPPER(cardid) = UPPER(:cardID) limit 1")
    Student getStudentByCardID(String cardID);

    @Query("select * from jkkc_student where UPPER(identity_number) = UPPER(:identity) limit 1")
    Student getStudentByIdentity(String identity);

    @Query("select distinct school_name from jkkc_student")
    List<String> getSchool();

    @Query("select distinct grade_number from jkkc_student")
    List<String> getGrades();

    @Query("select distinct class_name from jkkc_student")
    List<String> getClazz();

    /**
     * Same as getGrades(), limited to one school.
     */
    @Query("select distinct grade_number from jkkc_student where school_name = :schoolName")
    List<String> getGrades(String schoolName);

    @Query("select distinct class_name from jkkc_student where school_name = :schoolName and grade_number = :gradeName")
    List<String> getClazz(String schoolName, String gradeName);

    @Query("select * from jkkc_student where school_name = :schoolName and grade_number = :gradeName and class_name = :className")
    List<Student> getAllByQuery(String schoolName, String gradeName, String className);

    @Query("select * from jkkc_student where school_name = :school")
    List<Student> getSchoolStus(String school);

    @Query("select * from jkkc_student where school_name = :school and grade_number = :grade")
    List<Student> getGradeStus(String school, String grade);

    @Query("select count(*) from jkkc_student")
    int countAll();

    @Query("select count(*) from jkkc_student where grade_number = '临时'")
    int countTemp();

    /**
     * Counts students with a non-empty plan_id; grade_number is not looked at.
     */
    @Query("select count(*) from jkkc_student where plan_id IS NOT NULL AND plan_id != ''")
    int countAllNoTemp();

    @Query("select count(distinct school_name) from jkkc_student")
    int countSchool();

    /**
     * The caller supplies any wildcards. Without %, this is an exact match that ignores ASCII
     * case. At most 20 rows are returned.
     */
    @Query("select * from jkkc_student where exam_number like :examNumber limit 20")
    List<Student> getAllByLike(String examNumber);

    /**
     * Returns at most 10 students with an exam number, in no set order.
     */
    @Query("select * from jkkc_student where exam_number IS NOT NULL limit 10")
    List<Student> getAllByLimit();

    @Query("select * from jkkc_student where faceId = :faceId and albumIndex = :albumIndex")
    Student getStudentByFace(int faceId, int albumIndex);

    // 未注册人脸的考号
    @Query("select distinct exam_number from jkkc_student where faceId == 0 or albumIndex == 0")
    List<String> getNoRegisterFaceList();

    /**
     * Counts exam numbers where both face columns are nonzero, the opposite of
     * getNoRegisterFaceList's condition.
     */
    @Query("select count(distinct exam_number) from jkkc_student where faceId != 0 and albumIndex != 0")
    int getRegisterFaceCount();

    @RawQuery
    int getStudentCount(SupportSQLiteQuery query);

    /**
     * The raw query's result must be a single integer.
     */
    @RawQuery
    int clearStudentAvatarPath(SupportSQLiteQuery query);
}
