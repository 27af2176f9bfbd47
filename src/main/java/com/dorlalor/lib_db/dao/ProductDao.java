/*
 * Room queries on the product table, where Product comes from an outside library: full listings,
 * lookups by product_id, substring searches on name, part and number, and replacing inserts,
 * updates and deletes.
 */
package com.dorlalor.lib_db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import me.goldze.mvvmhabit.bean.Product;

@Dao
public interface ProductDao {
    @Query("SELECT * FROM product")
    List<Product> getAll();
    @Query("SELECT * FROM product")
    List<Product> getAllForHome();
    @Query("SELECT * FROM product where product_id IN (:nameArray)")
    List<Product> getAllByIds(List<String> nameArray);
    @Query("SELECT distinct name FROM product")
    List<String> getNames();
    @Query("SELECT * FROM product where product_id = (:key)")
    Product getOneByID(String key);
    /**
     * key is wrapped in % on both sides, so an empty key matches every non-null name;
     * getAllByNameForHome differs only in sorting by number before part.
     */
    @Query("SELECT * FROM product where name like ('%'||:key||'%') order by part, number")
    List<Product> getAllByName(String key);

    // 用于首页内容显示
    @Query("SELECT * FROM product where name like ('%'||:key||'%') order by number, part")
    List<Product> getAllByNameForHome(String key);

    /**
     * group by parts returns one row for each distinct parts value, and SQLite does not specify
     * which row of a group is returned.
     */
    @Query("SELECT * FROM product where part like ('%'||:key||'%') group by parts order by part, number")
    List<Product> getPartsWithPart(String key);

    @Query("SELECT * FROM product where number like ('%'||:key||'%') group by names order by part, number")
    List<Product> getProductsWithNumber(String key);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveAll(Product... products);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(Product p);

    @Update
    void update(Product p);

    @Delete
    void delete(Product user);
    @Delete
    void deleteAll(Product... products);
}
