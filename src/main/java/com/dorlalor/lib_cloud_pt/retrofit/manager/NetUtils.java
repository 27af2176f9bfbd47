/*
 * Thin wrappers that get a fresh SchoolService from NetWork on every call and enqueue the request
 * asynchronously, so results arrive only through the caller's Callback. Because the service is
 * rebuilt each time, a base URL change in NetWork applies to later requests.
 */
package com.dorlalor.lib_cloud_pt.retrofit.manager;

import com.google.gson.Gson;
import com.dorlalor.lib_cloud_pt.bean.request.PlanScoreSaveAndroidReq;
import com.dorlalor.lib_cloud_pt.bean.request.StudentListForAndroidReq;
import com.dorlalor.lib_cloud_pt.bean.response.PageInfo;
import com.dorlalor.lib_cloud_pt.bean.response.Result;
import com.dorlalor.lib_cloud_pt.bean.response.StudentPlanProjectVO;
import com.dorlalor.lib_cloud_pt.bean.response.VersionUpgradeInfo;
import com.dorlalor.lib_cloud_pt.utils.FastJsonUtils;

import retrofit2.Callback;

public class NetUtils {

    /**
     * 获取最新版本
     */
    public static void getLatestVersion(String type, String version, Callback<Result<VersionUpgradeInfo>> callBack) {
        NetWork.createSchoolService().getLatestVersion(type, version).enqueue(callBack);
    }

    public static void uploadScore(PlanScoreSaveAndroidReq planScoreSaveAndroidReq, Callback<Result> callBack) {
        NetWork.createSchoolService().save(planScoreSaveAndroidReq).enqueue(callBack);
    }

    public static void getStudentList(StudentListForAndroidReq studentListForAndroidReq, Callback<Result<PageInfo<StudentPlanProjectVO>>> callBack) {
        // Gson turns the bean into JSON and fastjson turns that back into a Map, so each field
        // becomes a query parameter. Gson skips null fields by default, so those fields are not
        // sent.
        NetWork.createSchoolService().getStudentList(FastJsonUtils.jsonToMap(new Gson().toJson(studentListForAndroidReq))).enqueue(callBack);
    }

}
