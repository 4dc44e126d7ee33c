/*
 * Dagger module that supplies the history repository and the Room DAO behind it, both as
 * singletons, so the database is built once per component.
 */
package com.meldalor.history.commons.di

import android.app.Application

import androidx.room.Room

import com.meldalor.history.api.domain.repository.IHistoryRepositoryRx
import com.meldalor.history.commons.domain.db.CouponHistoryDao
import com.meldalor.history.commons.domain.db.CouponHistoryDb
import com.meldalor.history.commons.domain.repository.HistoryRepositoryRx

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
abstract class HistoryRepositoryModule {

    @Singleton
    @Binds
    abstract fun provideRepository(historyRepository: HistoryRepositoryRx): IHistoryRepositoryRx

    companion object {

        @Singleton
        @Provides
        fun provideCouponHistoryDao(application: Application): CouponHistoryDao {
            // Builds the database under CouponHistoryDb.DB_NAME with no migrations configured;
            // only the DAO is returned, and it keeps the database alive.
            return Room.databaseBuilder(application,
                CouponHistoryDb::class.java,
                CouponHistoryDb.DB_NAME)
                .build()
                .couponHistoryDao()
        }
    }
}
