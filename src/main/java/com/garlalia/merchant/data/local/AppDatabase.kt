/*
 * Declares the Room database holding five entity tables, one of them cached API responses, with
 * one DAO accessor per table whose implementation Room generates.
 */
package com.garlalia.merchant.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garlalia.merchant.data.entity.BiometricInfoEntity
import com.garlalia.merchant.data.entity.BusinessProjectEntity
import com.garlalia.merchant.data.entity.CityEntity
import com.garlalia.merchant.data.entity.MenuPermissionEntity
import com.garlalia.merchant.data.local.cache.ApiCacheEntity
import com.garlalia.merchant.data.local.dao.ApiCacheDao
import com.garlalia.merchant.data.local.dao.BiometricInfoDao
import com.garlalia.merchant.data.local.dao.BusinessProjectDao
import com.garlalia.merchant.data.local.dao.CityDao
import com.garlalia.merchant.data.local.dao.MenuPermissionDao

/**
 * Schema version is 1 and no migration appears here, so changing any entity's columns needs a
 * version bump and a matching migration or fallback where the database is built.
 */
@Database(
    entities = arrayOf(
        ApiCacheEntity::class,
        MenuPermissionEntity::class,
        CityEntity::class,
        BusinessProjectEntity::class,
        BiometricInfoEntity::class
    ), version = 1
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun apiCacheDao(): ApiCacheDao
    abstract fun menuPermissionDao(): MenuPermissionDao
    abstract fun cityDao(): CityDao
    abstract fun businessProjectDao(): BusinessProjectDao
    abstract fun biometricInfoDao(): BiometricInfoDao
}
