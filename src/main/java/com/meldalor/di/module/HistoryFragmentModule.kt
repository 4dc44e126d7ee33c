/*
 * Supplies the coupon-history fragment's view model and its list adapter. The view model is
 * created through the fragment's ViewModel store with its own CompositeDisposable and the four
 * named schedulers in an RxEnvironment. It also receives the history and subscription
 * repositories, the user, bet and settings controllers, a sell-cancellation storage, analytics and
 * a line mobile provider. The adapter instead wraps the fragment's own disposables, so its
 * subscriptions sit with the fragment's rather than the view model's. Neither binding is scoped,
 * so each injection runs these methods again.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.dto.SellCancelationDTO
import com.meldalor.data.provider.contract.ILineMobileProvider
import com.meldalor.data.repository.contract.IHistoryRepository
import com.meldalor.data.repository.contract.ISubscriptionsRepository
import com.meldalor.data.storage.impl.Storage
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.adapter.HistoryAdapter
import com.meldalor.ui.view.fragment.CouponHistoryFragment
import com.meldalor.ui.viewmodel.contract.IHistoryViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.HistoryViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class HistoryFragmentModule {

    @Provides
    fun provideViewModel(
            fragment: CouponHistoryFragment,
            userController: IUserController,
            subscriptionsRepository: ISubscriptionsRepository,
            historyRepository: IHistoryRepository,
            settingsController: ISettingsController,
            betController: IBetController,
            sellCancellationStorage: Storage<SellCancelationDTO>,
            analyticsController: IAnalyticController,
            mobileNetworkProvider: ILineMobileProvider,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): IHistoryViewModel {
        // When this fragment's store already holds a HistoryViewModel, get() returns it without
        // creating a new one, and the dependencies passed on that call are ignored.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(HistoryViewModel::class.java) {
                    // The constructor order (repository, user, bet, subscriptions, settings,
                    // storage, analytics, provider) differs from the parameter order. The four
                    // schedulers share one type, so only their position tells RxEnvironment which
                    // is io, ui, computation and new.
                    HistoryViewModel(
                            RxEnvironment(CompositeDisposable(),
                                    ioScheduler,
                                    uiScheduler,
                                    computationScheduler,
                                    newScheduler),
                            historyRepository,
                            userController,
                            betController,
                            subscriptionsRepository,
                            settingsController,
                            sellCancellationStorage,
                            analyticsController,
                            mobileNetworkProvider)
                })
        ).get(HistoryViewModel::class.java)
    }

    /**
     * The adapter also takes the four schedulers for its own Rx work, so it needs the same named
     * scheduler bindings as the view model.
     */
    @Provides
    fun provideAdapter(
            fragment: CouponHistoryFragment,
            dateFormatFactory: DateFormatFactory,
            currencyFormatter: CurrencyFormatter,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler): HistoryAdapter {
        // fragment.disposables and fragment.baseActivity are read when the adapter is injected, so
        // both must already be usable at that point.
        return HistoryAdapter(
                fragment.baseActivity,
                RxEnvironment(fragment.disposables,
                        ioScheduler,
                        uiScheduler,
                        computationScheduler,
                        newScheduler),
                dateFormatFactory,
                currencyFormatter)
    }
}
