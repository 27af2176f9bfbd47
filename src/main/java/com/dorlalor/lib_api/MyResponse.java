/*
 * Types result as a Page, so getResult().getRecords() gives one page and getTotal() the overall
 * count. students and data sit beside result at the top level.
 */
package com.dorlalor.lib_api;

import java.util.List;

/**
 * 同步名单返回：分页学生在 result.records（旧接口直接在 students），data 为头像地址前缀。
 */
public class MyResponse<T> extends BaseResponse<MyResponse.Page<T>> {
    private List<T> students;
    private String data;

    public List<T> getStudents() {
        return students;
    }

    public String getData() {
        return data;
    }

    /**
     * total stays 0 when the reply leaves it out.
     */
    public static class Page<T> {
        private List<T> records;
        private int total;

        public List<T> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }
    }
}
