/*
 * Room access to per-user project search history: list it, look up one project, update it, insert
 * rows, or clear the table.
 */
package com.garlalia.merchant.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.garlalia.merchant.data.entity.BusinessProjectEntity

@Dao
interface BusinessProjectDao {
    /**
     * The user's search history, newest first.
     */
    @Query("SELECT * FROM business_project WHERE uid = :uid ORDER BY time DESC")
    suspend fun getBusinessProject(uid: String): List<BusinessProjectEntity>?

    @Query("SELECT * FROM business_project WHERE uid = :uid AND pid = :pid LIMIT 1")
    suspend fun getBusinessProject(uid: String, pid: String): BusinessProjectEntity?

    @Update
    suspend fun updateBusinessProject(entity: BusinessProjectEntity): Int

    /**
     * No conflict strategy is set, so Room aborts on a conflicting row; the uid and pid lookup
     * plus update lets a caller refresh an existing entry instead.
     */
    @Insert
    suspend fun insert(entity: BusinessProjectEntity): Long

    /**
     * Clears history for every user, not just one uid.
     */
    @Query("DELETE FROM business_project")
    suspend fun deleteAll(): Int
}
