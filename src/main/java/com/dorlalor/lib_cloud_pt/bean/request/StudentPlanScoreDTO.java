/*
 * Public String fields, all null until set; achievement holds the score as text.
 */
package com.dorlalor.lib_cloud_pt.bean.request;

/**
 * 一条考生项目成绩。
 */
public class StudentPlanScoreDTO {
    public String planCode;
    public String projectCode;
    public String examNumber;
    public String studentCode;
    public String achievement;
}
