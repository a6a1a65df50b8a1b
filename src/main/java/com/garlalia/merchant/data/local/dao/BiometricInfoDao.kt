/*
 * Room access to biometric settings stored one row per user, with the user id as the row id;
 * insert replaces any conflicting row.
 */
package com.garlalia.merchant.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garlalia.merchant.data.entity.BiometricInfoEntity

@Dao
interface BiometricInfoDao {
    @Query("SELECT * FROM biometric_info WHERE id = :userId")
    suspend fun getBiometricInfo(userId: String): BiometricInfoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: BiometricInfoEntity): Long

    /**
     * Each update returns the number of rows changed, so 0 means the user has no row yet and
     * nothing was stored.
     */
    @Query("UPDATE biometric_info SET patternPwd = :patternPwd WHERE id = :userId")
    suspend fun updatePatternPwd(userId: String, patternPwd: String): Int

    @Query("UPDATE biometric_info SET isOpenFaceID = :isOpen WHERE id = :userId")
    suspend fun updateFaceID(userId: String, isOpen: Int): Int

    @Query("UPDATE biometric_info SET isOpenTouchID = :isOpen WHERE id = :userId")
    suspend fun updateTouchID(userId: String, isOpen: Int): Int
}
