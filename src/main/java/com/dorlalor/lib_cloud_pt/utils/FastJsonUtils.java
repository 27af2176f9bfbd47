/*
 * Wraps fastjson conversions between objects and JSON text and turns failures into empty or null
 * results instead of exceptions. NetUtils uses jsonToMap to flatten request beans into query maps.
 * Empty or null text gives null from every parser except jsonToArray, which has no such check.
 */
package com.dorlalor.lib_cloud_pt.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FastJsonUtils {
    
    /**
     * 对象转json
     * @param object
     * @return
     */
    public static String objectToJson(Object object){
        // A null object gives an empty string, the same result a serialization failure gives
        // below.
        if( object==null ){
            return "";
        }
        String json;
        try {
            json = JSON.toJSONString( object );
        }catch (Exception ex){
            json = "";
        }
        return json;
    }
    
    /**
     * 把json字符串转化为对象
     * @param json
     * @param clz
     * @return
     */
    public static <T> T jsonToObject( String json ,Class<T> clz ){
        if( TextUtils.isEmpty(json) ){
            return null;
        }
        T t = null;
        try {
            // Parse errors are swallowed, so a null result covers both empty input and malformed
            // JSON.
            t = JSON.parseObject( json,clz );
        }catch (Exception ex){
        }
        return t;
    }

    /**
     * 把json字符串转化为JSONObject
     * @param json
     * @return
     */
    public static JSONObject jsonToObject( String json ){
        if( TextUtils.isEmpty(json) ){
            return null;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = JSON.parseObject (json);
        }catch (Exception ex){
        }
        return jsonObject;
    }


    /**
     * 把JSON字符串转化成对象的数组
     *
     * @param json
     * @param clz
     * @return
     */
    public static <T> List<T> jsonToArray(String json, Class<T> clz) {
        List<T> arrayList = null;
        try {
            // Unlike the other parsers, this one prints errors before returning null.
            arrayList = JSON.parseArray(json, clz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * json字符串转list
     *
     * @param json
     * @return
     */
    public static List jsonToList(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        List list = null;
        try {
            // The anonymous TypeReference subclass lets fastjson see the target type at runtime
            // despite erasure.
            list = JSON.parseObject(json, new TypeReference<ArrayList>(){});
        } catch (Exception e) {
        }
        return list;
    }



    /**
     * json字符串转Map<String,Object>
     * @param json
     * @return
     */
    public static Map<String,Object> jsonToMap(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Map<String,Object> map = null;
        try {
            // Values keep the Java types fastjson picks while parsing, not the types of the source
            // bean.
            map = JSON.parseObject(json, new TypeReference<Map>(){});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
