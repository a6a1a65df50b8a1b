/*
 * Room entity for table biometric_info, storing one row per id with a pattern string.
 */
package com.garlalia.merchant.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "biometric_info")
data class BiometricInfoEntity(
    @PrimaryKey
    var id: String,
    var patternPwd: String,
    var isOpenFaceID: Int,
    var isOpenTouchID: Int
)
