/*
 * Room access to a city table that forms a tree through pid: provinces at the top, children
 * fetched by parent id.
 */
package com.garlalia.merchant.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garlalia.merchant.data.entity.CityEntity

@Dao
interface CityDao {
    @Query("SELECT COUNT(*) FROM city")
    suspend fun getTableCount(): Int

    @Query("DELETE FROM city")
    suspend fun deleteAll(): Int

    /**
     * REPLACE lets a reload overwrite rows that clash on a key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(city: CityEntity): Long

    /**
     * Provinces are the top level: rows whose parent is no row of the table.
     */
    @Query("SELECT * FROM city WHERE pid NOT IN (SELECT id FROM city) ORDER BY rowid")
    suspend fun getProvinceList(): List<CityEntity>

    /**
     * Sorted by rowid rather than by name, so children keep the order in which rows were stored.
     */
    @Query("SELECT * FROM city WHERE pid = :pid ORDER BY rowid")
    suspend fun getListByParent(pid: String): List<CityEntity>
}
