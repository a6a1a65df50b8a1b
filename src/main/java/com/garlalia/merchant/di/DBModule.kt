/*
 * Provides one app-wide Room database file named "garlalia"; fallbackToDestructiveMigration makes
 * Room drop and recreate the tables when the schema version changes without a migration, so local
 * data is lost.
 */
package com.garlalia.merchant.di

import android.content.Context
import androidx.room.Room
import com.garlalia.merchant.data.local.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class DBModule {

    @Singleton
    @Provides
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase {
        return Room
            .databaseBuilder(context, AppDatabase::class.java, "garlalia")
            .fallbackToDestructiveMigration()
            .build()

    }
}
