/*
 * Fetches student data for a device with a fixed appId, and declares a submitScore that takes
 * lists of scores and students.
 */
package com.dorlalor.lib_api.platform;

import com.dorlalor.lib_api.MyResponse;
import com.lib.base.entry.Score;
import com.lib.base.entry.Student;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface JKKCService {

    /**
     * Page 1 with page size 99999 asks for every row in a single request.
     */
    @GET("sync-data?appId=1002&pageNo=1&pageSize=99999")
    Call<MyResponse<Student>> syncData(@Query("deviceId") String deviceId);

    Call submitScore(List<Score> body, List<Student> deletBody);

}
