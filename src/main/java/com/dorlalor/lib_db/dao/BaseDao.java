/*
 * Generic contract for saving, deleting and listing entities of type T.
 */
package com.dorlalor.lib_db.dao;

import java.util.List;

public interface BaseDao<T> {

    /**
     * 保存
     */
    void save(T t);
    void saveAll(List<T> ts);

    /**
     * 删除
     */
    void delete(T t);
    void deleteAll();

    /**
     * 查询全部
     */
    List<T> getAll();
}
