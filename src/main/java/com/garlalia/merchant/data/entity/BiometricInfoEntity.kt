package com.garlalia.merchant.data.entity

/**
 * No defaults here, and both biometric flags are Int rather than Boolean.
 */
data class BiometricInfoEntity(
    var id: String,
    var patternPwd: String,
    var isOpenFaceID: Int,
    var isOpenTouchID: Int
)
