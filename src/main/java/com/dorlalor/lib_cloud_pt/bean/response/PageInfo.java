/*
 * total is a long counting every record, so it can exceed the size of list.
 */
package com.dorlalor.lib_cloud_pt.bean.response;

import java.util.List;

/**
 * 一页数据：list 为本页记录，total 为总条数。
 */
public class PageInfo<T> {
    private List<T> list;
    private long total;

    public List<T> getList() {
        return list;
    }

    public long getTotal() {
        return total;
    }
}
