/*
 * Room access to the menu permission table: bulk insert and delete, clear, and read everything.
 */
package com.garlalia.merchant.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.garlalia.merchant.data.entity.MenuPermissionEntity

@Dao
interface MenuPermissionDao {
    /**
     * Returns one new row id per entity passed, in argument order.
     */
    @Insert
    suspend fun insert(vararg menus: MenuPermissionEntity): List<Long>

    @Delete
    suspend fun delete(vararg menus: MenuPermissionEntity): Int

    @Query("DELETE FROM menu_permission")
    suspend fun deleteAll(): Int

    @Query("SELECT * FROM menu_permission")
    suspend fun getAll(): List<MenuPermissionEntity>
}
