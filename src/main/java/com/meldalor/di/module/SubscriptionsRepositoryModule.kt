/*
 * Provides the subscriptions repository as a singleton. It combines the subscription controller,
 * the bet controller and two typed Storage instances with a fresh RxEnvironment built from the
 * named schedulers.
 */
package com.meldalor.di.module

import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.controller.contract.ISubscriptionController
import com.meldalor.data.dto.HistoryMarkerItem
import com.meldalor.data.dto.SubscriptionItemDTO
import com.meldalor.data.repository.contract.ISubscriptionsRepository
import com.meldalor.data.repository.impl.SubscriptionsRepository
import com.meldalor.data.storage.impl.Storage
import com.meldalor.data.util.RxEnvironment
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named
import javax.inject.Singleton

@Module
class SubscriptionsRepositoryModule {

    @Provides
    @Singleton
    fun provideFavoritesRepository(
            subscriptionController: ISubscriptionController,
            storage: Storage<SubscriptionItemDTO>,
            historyMarkerStorage: Storage<HistoryMarkerItem>,
            betController: IBetController,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): ISubscriptionsRepository {
        // The constructor order is environment, subscription storage, history marker storage,
        // subscription controller, bet controller, which differs from the parameter order above.
        return SubscriptionsRepository(
                RxEnvironment(
                        CompositeDisposable(),
                        ioScheduler,
                        uiScheduler,
                        computationScheduler,
                        newScheduler
                ),
                storage,
                historyMarkerStorage,
                subscriptionController,
                betController
        )
    }
}
