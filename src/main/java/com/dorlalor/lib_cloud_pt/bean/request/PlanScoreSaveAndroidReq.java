/*
 * dataList is public and stays null until the caller assigns it.
 */
package com.dorlalor.lib_cloud_pt.bean.request;

import java.util.List;

/**
 * 提交成绩请求。
 */
public class PlanScoreSaveAndroidReq {
    public List<StudentPlanScoreDTO> dataList;
}
