package com.dorlalor.ai.util;

import android.text.TextUtils;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.blankj.utilcode.util.Utils;
import com.elvishew.xlog.XLog;
import com.dorlalor.ai.R;
import com.dorlalor.lib_db.MyDb;
import com.dorlalor.lib_db.entity.StudentAndScore;

import java.util.ArrayList;
import java.util.List;

public class QueryHelper {
    public static SupportSQLiteQuery getQuerySql(String school, String grade, String clazz, String project, String testTime, String uploadState, String achievementType, int pageNum, int pageSize, boolean includeUnPlan) {
        StringBuilder sb = new StringBuilder();
        //查询条件的值通过绑定参数传入
        List<Object> args = new ArrayList<>();
        sb.append("select a.*,");
        sb.append("b.student_name,b.sex,b.cardid,b.class_name,b.birthday,b.school_name,b.identity_number,b.grade_number,b.student_nation,b.class_no,b.student_from,b.home_address,b.student_photo,b.localPath");
        sb.append(" from jkkc_achievement as a join jkkc_student as b on a.exam_number = b.exam_number");

        if (!school.contains("全部")) {
            sb.append(" and b.school_name = ?");
            args.add(school);
        }
        if (!grade.contains("全部")) {
            sb.append(" and b.grade_number = ?");
            args.add(grade);
        }
        if (!clazz.contains("全部")) {
            sb.append(" and b.class_name = ?");
            args.add(clazz);
        }
        if (uploadState.equals("已上传") || uploadState.equals("未上传")) {
            sb.append(" and a.state = ?");
            args.add(uploadState);
        }
        if (!testTime.contains("全部")) {
            sb.append(" and a.create_time like ?");
            args.add(testTime + "%");
        }
        if (!project.contains("全部")) {
            //根据项目名称查询项目编号
            sb.append(" and a.project_num = ?");
            args.add(ProjectUtil.getProjectNumByName(project));
        }
        if (achievementType.equals("正常")) {
            sb.append(" and a.achievement_type = '0'");
        } else if (achievementType.equals("弃考")) {
            sb.append(" and a.achievement_type = '2'");
        } else if (achievementType.equals("异常")) {
            sb.append(" and a.achievement_type = '4'");
        }
        if (!includeUnPlan) {
            sb.append(" and b.plan_id is not null and b.plan_id != ''");
        }

        sb.append(" order by a.create_time desc");

        sb.append(" limit " + pageSize + " offset " + (pageNum - 1) * pageSize);
        XLog.i(sb.toString());

        String s = sb.toString().replaceAll("\\u0000", "");
        SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(s, args.toArray());

        return simpleSQLiteQuery;
    }

    public static SupportSQLiteQuery getScoreCountByProjectNum(String projectNum) {
        StringBuilder sb = new StringBuilder();
        sb.append("select count(*)");
        sb.append(" from jkkc_achievement as a join jkkc_student as b on a.exam_number = b.exam_number");
        sb.append(" and a.project_num = ?");
        XLog.i(sb.toString());

        SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(sb.toString(), new Object[]{projectNum});

        return simpleSQLiteQuery;
    }

    public static SupportSQLiteQuery getScoreByExamNumberSql(String school, String grade, String clazz, String project, String testTime, String uploadState, String achievementType, String examNumber, int pageNum, int pageSize) {
        StringBuilder sb = new StringBuilder();
        //查询条件的值通过绑定参数传入
        List<Object> args = new ArrayList<>();
        sb.append("select a.*,");
        sb.append("b.student_name,b.sex,b.cardid,b.class_name,b.birthday,b.school_name,b.identity_number,b.grade_number,b.student_nation,b.class_no,b.student_from,b.home_address,b.student_photo,b.localPath");
        sb.append(" from jkkc_achievement as a join jkkc_student as b on a.exam_number = b.exam_number");

        if (!school.contains("全部")) {
            sb.append(" and b.school_name = ?");
            args.add(school);
        }
        if (!grade.contains("全部")) {
            sb.append(" and b.grade_number = ?");
            args.add(grade);
        }
        if (!clazz.contains("全部")) {
            sb.append(" and b.class_name = ?");
            args.add(clazz);
        }
        if (uploadState.equals("已上传") || uploadState.equals("未上传")) {
            sb.append(" and a.state = ?");
            args.add(uploadState);
        }
        if (!testTime.contains("全部")) {
            sb.append(" and a.create_time like ?");
            args.add(testTime + "%");
        }
        if (!project.contains("全部")) {
            //根据项目名称查询项目编号
            sb.append(" and a.project_num = ?");
            args.add(ProjectUtil.getProjectNumByName(project));
        }
        if (achievementType.equals("正常")) {
            sb.append(" and a.achievement_type = '0'");
        } else if (achievementType.equals("弃考")) {
            sb.append(" and a.achievement_type = '2'");
        } else if (achievementType.equals("异常")) {
            sb.append(" and a.achievement_type = '4'");
        }

        sb.append(" and b.exam_number = ?");
        args.add(examNumber);

        sb.append(" order by a.create_time desc");


        sb.append(" limit " + pageSize + " offset " + (pageNum - 1) * pageSize);
        XLog.i(sb.toString());

        String s = sb.toString().replaceAll("\\u0000", "");
        SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(s, args.toArray());

        return simpleSQLiteQuery;
    }

    public static SupportSQLiteQuery getTestScoreCount(String projectNum, String schoolName, String gradeNumber, String classN, boolean includeUnPlan) {
        StringBuilder sb = new StringBuilder();
        List<Object> args = new ArrayList<>();

        sb.append("select count(*)");
        sb.append(" from jkkc_achievement as a join jkkc_student as b on a.exam_number = b.exam_number");
        sb.append(" and a.project_num = ?");
        args.add(projectNum);

        if (!TextUtils.isEmpty(schoolName)) {
            sb.append(" and b.school_name = ?");
            args.add(schoolName);
        }
        if (!TextUtils.isEmpty(gradeNumber)) {
            sb.append(" and b.grade_number = ?");
            args.add(gradeNumber);
        }
        if (!TextUtils.isEmpty(classN)) {
            sb.append(" and b.class_name = ?");
            args.add(classN);
        }
        if (!includeUnPlan) {
            sb.append(" and b.plan_id is not null and b.plan_id != ''");
        }
        XLog.i(sb.toString());
        String s = sb.toString().replaceAll("\\u0000", "");
        SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(s, args.toArray());
        return simpleSQLiteQuery;
    }

    public static SupportSQLiteQuery getStudentCount(String schoolName, String gradeNumber, String classN) {
        StringBuilder sb = new StringBuilder();
        List<Object> args = new ArrayList<>();

        sb.append("select count(*)");
        sb.append(" from jkkc_student ");
        if (schoolName != null && !TextUtils.isEmpty(schoolName)) {
            sb.append("where school_name = ?");
            args.add(schoolName);
        }
        if (gradeNumber != null && !TextUtils.isEmpty(gradeNumber)) {
            if (!TextUtils.isEmpty(schoolName)) {
                sb.append(" and grade_number = ?");
            } else {
                sb.append(" where grade_number = ?");
            }
            args.add(gradeNumber);
        }
        if (classN != null && !TextUtils.isEmpty(classN)) {
            if (TextUtils.isEmpty(schoolName) && TextUtils.isEmpty(gradeNumber)) {
                sb.append(" where class_name = ?");
            } else {
                sb.append(" and class_name = ?");
            }
            args.add(classN);
        }

        XLog.i(sb.toString());
        String s = sb.toString().replaceAll("\\u0000", "");
        SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(s, args.toArray());
        return simpleSQLiteQuery;
    }

    public static SimpleSQLiteQuery clearStudentAvatarPath() {
        String sql = "UPDATE jkkc_student SET localPath = \"\"";
        SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(sql);
        return simpleSQLiteQuery;
    }

    public static int getTestStuCount(String projectNum, String schoolName, String gradeNumber, String className, boolean includeUnPlan) {
        int testCount;
        if (projectNum.equalsIgnoreCase("E000")) {//查询所有已测学生人员
            SupportSQLiteQuery sql1 = QueryHelper.getTestScoreCount("E001", schoolName, gradeNumber, className, includeUnPlan);
            SupportSQLiteQuery sql2 = QueryHelper.getTestScoreCount("E002", schoolName, gradeNumber, className, includeUnPlan);
            int testStuCountNan = MyDb.getInstance().scoreDao().getProjectCountIn(sql1);
            int testStuCountNv = MyDb.getInstance().scoreDao().getProjectCountIn(sql2);
            testCount = testStuCountNan + testStuCountNv;
            LogUtil.writeOperation("已测试人员数量：" + testCount + ",男生测试数量：" + testStuCountNan + ",女生测试数量：" + testStuCountNv);

        } else {
            SupportSQLiteQuery sql = QueryHelper.getTestScoreCount(projectNum, schoolName, gradeNumber, className, includeUnPlan);
            testCount = MyDb.getInstance().scoreDao().getProjectCountIn(sql);
            LogUtil.writeOperation("已测试人员数量：" + testCount);
        }
        return testCount;
    }

    /**
     * 查询未上传成绩
     * @param projectNum
     * @return
     */
    public static List<StudentAndScore> getTestedNoLoadList(String projectNum) {
        String str_all = Utils.getApp().getString(R.string.base_all);
        String str_no_up = Utils.getApp().getString(R.string.query_str_no_upload);

        List<StudentAndScore> scores = new ArrayList<>();
        if (projectNum.equalsIgnoreCase("E000")) {
            //男
            String boyProjectName = ProjectUtil.getProNameByNum("E001");
            String girlProjectName = ProjectUtil.getProNameByNum("E002");
            SupportSQLiteQuery simpleSQLiteQuery_boy = QueryHelper.getQuerySql(str_all, str_all, str_all, boyProjectName, str_all, str_no_up, str_all, 1, 9999,false);
            SupportSQLiteQuery simpleSQLiteQuery_girl = QueryHelper.getQuerySql(str_all, str_all, str_all, girlProjectName, str_all, str_no_up, str_all, 1, 9999,false);

            List<StudentAndScore> allScore_boy = MyDb.getInstance().scoreDao().getAllScore(simpleSQLiteQuery_boy);
            List<StudentAndScore> allScore_girl = MyDb.getInstance().scoreDao().getAllScore(simpleSQLiteQuery_girl);
            scores.addAll(allScore_boy);
            scores.addAll(allScore_girl);
        } else {
            String projectName = ProjectUtil.getProNameByNum(projectNum);
            SupportSQLiteQuery simpleSQLiteQuery = QueryHelper.getQuerySql(str_all, str_all, str_all, projectName, str_all, str_no_up, str_all, 1, 9999,false);
            List<StudentAndScore> allScore = MyDb.getInstance().scoreDao().getAllScore(simpleSQLiteQuery);
            scores.addAll(allScore);
        }
        return scores;
    }
}
