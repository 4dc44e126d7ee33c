/*
 * Builds the singleton history repository around a HistoryManager. The manager combines the
 * history handle, a coupon-sell handle created from the fon provider, the session watcher and the
 * application lifecycle owner.
 */
package com.meldalor.history.di.module

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.ApplicationLifecycleOwner
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.history.domain.manager.HistoryManager
import com.meldalor.history.domain.repository.HistoryRepository
import com.meldalor.history.domain.repository.IHistoryRepository
import com.meldalor.sdk.CouponSellHandle
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.HistoryHandle

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class HistoryRepositoryModule2 {

    @Provides
    @Singleton
    fun provideRepository(
        schedulerProvider: ISchedulerProvider,
        fonProvider: FonProvider,
        historyHandle: HistoryHandle,
        sessionWatcher: ISessionController.Watcher,
        lifecycleOwner: ApplicationLifecycleOwner,
        appFeatures: AppFeatures
    ): IHistoryRepository {
        // The session watcher goes to both the manager and the repository, so both observe one
        // session source. The CouponSellHandle is created here and held by the manager, not bound
        // in the graph.
        return HistoryRepository(
            schedulerProvider,
            HistoryManager(
                historyHandle,
                CouponSellHandle(fonProvider),
                sessionWatcher,
                lifecycleOwner
            ),
            sessionWatcher,
            appFeatures
        )
    }
}
