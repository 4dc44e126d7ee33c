/*
 * Supplies the event subscription screen's view model, passing in the use cases, repositories,
 * formatters and session watcher from the graph. The view model comes from ViewModelProviders
 * keyed on the fragment, so the fragment's ViewModelStore decides whether a new instance is built
 * or a stored one is returned. The factory lambda runs only when the store holds none yet. Three
 * delegates are constructed inline rather than injected, and they share the view model's scheduler
 * and scopes providers.
 */
package com.meldalor.subscription.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.betting2.domain.usecase.IBetUC
import com.meldalor.core.di.PerChildFragment
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.history.domain.usecase.ICouponHistoryUC
import com.meldalor.line.domain.repository.ILineEventRepository
import com.meldalor.line.domain.repository.logos.ILogoRepository
import com.meldalor.line.ui.delegate.LineBottomSheetBetVMDelegate
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC
import com.meldalor.subscription.ui.delegate.EventSubscriptionErrorNotificationVMDelegate
import com.meldalor.subscription.ui.delegate.EventSubscriptionNotificationVMDelegate
import com.meldalor.subscription.ui.view.EventSubscriptionFragment
import com.meldalor.subscription.ui.viewmodel.EventSubscriptionViewModel
import com.meldalor.subscription.ui.viewmodel.IEventSubscriptionViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * Даггер 2 модуль для фрагмента подписки на события
 */
@Module
class EventSubscriptionModule {

    /**
     * Scoped PerChildFragment, so within one subcomponent this provider runs once. The concrete
     * EventSubscriptionViewModel is exposed only through its interface.
     */
    @PerChildFragment
    @Provides
    fun provideViewModel(
        fragment: EventSubscriptionFragment,
        schedulersProvider: ISchedulerProvider,
        @Named("child_fragment_scopes_provider") scopesProvider: IScopesProvider,
        eventSubscriptionUC: IEventSubscriptionUC,
        betUC: IBetUC,
        restrictionUC: IRestrictionUC,
        clock: IClock,
        sessionWatcher: ISessionController.Watcher,
        currencyFormatter: CurrencyFormatter,
        dateFormatFactory: DateFormatFactory,
        logoRepository: ILogoRepository,
        lineEventRepository: ILineEventRepository,
        appFeatures: AppFeatures,
        couponHistoryUC: ICouponHistoryUC
    ): IEventSubscriptionViewModel {
        // The store belongs to the fragment's lifecycle, so a later subcomponent for the same
        // store can receive the already built view model. That view model keeps the dependencies
        // captured when it was first created, and the parameters of the later call go unused.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(SimpleViewModelFactory.Provider(EventSubscriptionViewModel::class.java) {
                // The single eventSubscriptionUC from this call reaches the view model and both
                // notification delegates. The scopesProvider named child_fragment_scopes_provider
                // is shared by the view model and all three delegates.
                EventSubscriptionViewModel(
                    schedulersProvider,
                    scopesProvider,
                    lineEventRepository,
                    eventSubscriptionUC,
                    logoRepository,
                    couponHistoryUC,
                    LineBottomSheetBetVMDelegate(
                        betUC,
                        restrictionUC,
                        clock,
                        sessionWatcher,
                        currencyFormatter,
                        dateFormatFactory,
                        schedulersProvider,
                        scopesProvider
                    ),
                    EventSubscriptionNotificationVMDelegate(
                        eventSubscriptionUC,
                        schedulersProvider,
                        scopesProvider
                    ),
                    EventSubscriptionErrorNotificationVMDelegate(eventSubscriptionUC, scopesProvider),
                    appFeatures
                )
            })
        ).get(EventSubscriptionViewModel::class.java)
    }
}
