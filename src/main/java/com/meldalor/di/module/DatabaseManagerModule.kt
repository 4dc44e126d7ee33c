package com.meldalor.di.module

import androidx.room.Room
import android.content.Context

import com.meldalor.utils.database.DatabaseManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DatabaseManagerModule {
    /**
     * Singleton so every injection shares one Room database instance for the file "db_meldalor".
     */
    @Provides
    @Singleton
    fun providesDatabaseManager(context: Context): DatabaseManager {
        return Room.databaseBuilder(context, DatabaseManager::class.java, "db_meldalor").build()
    }
}
