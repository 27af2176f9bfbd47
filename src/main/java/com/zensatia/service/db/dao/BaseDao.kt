/*
 * Declares single and bulk insert, update and delete operations that entity DAOs inherit for their
 * item type.
 */
package com.zensatia.service.db.dao

import androidx.room.Update

/**
 * 公共Dao接口
 */
interface BaseDao<in T> {

    fun insertItem(item: T)

    @Update
    fun updateItem(item: T)

    fun deleteItem(item: T)

    fun insertItems(items: List<T>)

    fun deleteAll(items: Collection<T>)
}
