/*
 * Builds the event screen's view model for Dagger, wiring its repositories, use cases and four
 * view-model delegates from injected bindings. The provider asks the AndroidX ViewModelProvider of
 * the given EventFragment for an EventViewModel and hands it a factory whose lambda holds the
 * construction code, so the model can outlive a configuration change of that fragment. The
 * fragment-named scopes provider goes to the model and to every delegate it builds. The scheduler
 * provider goes to the model and to three of the four delegates.
 */
package com.meldalor.event.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.betting2.domain.usecase.IBetUC
import com.meldalor.core.di.PerFragment
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.event.domain.agent.IEventAgent
import com.meldalor.event.domain.repository.IEventRepository
import com.meldalor.event.domain.repository.IFavoriteCatalogTableRepository
import com.meldalor.event.domain.usecase.IEventHeaderUC
import com.meldalor.event.ui.catalog.IEventCatalogTableWidgetCreator
import com.meldalor.event.ui.delegate.EventBottomSheetBetVMDelegate
import com.meldalor.event.ui.view.EventFragment
import com.meldalor.event.ui.viewmodel.EventViewModel
import com.meldalor.event.ui.viewmodel.IEventViewModel
import com.meldalor.history.domain.usecase.ICouponHistoryUC
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.subscription.domain.usecase.ICouponSubscriptionUC
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC
import com.meldalor.subscription.ui.delegate.EventSubscriptionErrorNotificationVMDelegate
import com.meldalor.subscription.ui.delegate.EventSubscriptionNotificationVMDelegate
import com.meldalor.subscription.ui.delegate.ResultSubscriptionNotificationVMDelegate

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * Dagger module whose one provider exposes the concrete EventViewModel under the IEventViewModel
 * interface.
 */
@Module
class EventFragmentModule {

    @PerFragment
    @Provides
    fun provideViewModel(
        fragment: EventFragment,
        @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
        eventAgent: IEventAgent,
        eventRepository: IEventRepository,
        eventHeaderUC: IEventHeaderUC,
        eventSubscriptionUC: IEventSubscriptionUC,
        couponSubscriptionUC: ICouponSubscriptionUC,
        couponHistoryUC: ICouponHistoryUC,
        restrictionUC: IRestrictionUC,
        betSettingsUC: IBetSettingsUC,
        tableWidgetCreator: IEventCatalogTableWidgetCreator,
        favoriteCatalogRepository: IFavoriteCatalogTableRepository,
        betUC: IBetUC,
        clock: IClock,
        sessionWatcher: ISessionController.Watcher,
        currencyFormatter: CurrencyFormatter,
        dateFormatFactory: DateFormatFactory,
        appFeatures: AppFeatures
    ): IEventViewModel {
        // get(EventViewModel::class.java) returns the instance already held in the fragment's
        // ViewModelStore when one exists, and only otherwise asks the factory. As a result, the
        // injected dependencies and fragment.payload below reach the model only on its first
        // creation for that store.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(SimpleViewModelFactory.Provider(EventViewModel::class.java) {
                // The delegates are built here rather than injected, so each new EventViewModel
                // gets its own set. eventSubscriptionUC is shared by the model and two delegates,
                // and restrictionUC by the model and the bottom-sheet delegate.
                // couponSubscriptionUC, betUC, clock, the session watcher and the formatters reach
                // the model only through its delegates. The error-notification delegate is the
                // only one built without a scheduler provider.
                EventViewModel(
                    payload = fragment.payload,
                    scopesProvider = scopesProvider,
                    schedulersProvider = schedulersProvider,
                    agent = eventAgent,
                    eventRepository = eventRepository,
                    eventHeaderUC = eventHeaderUC,
                    eventSubscriptionUC = eventSubscriptionUC,
                    couponHistoryUC = couponHistoryUC,
                    restrictionUC = restrictionUC,
                    betSettingsUC = betSettingsUC,
                    eventBottomSheetVMDelegate = EventBottomSheetBetVMDelegate(
                        restrictionUC = restrictionUC,
                        clock = clock,
                        sessionWatcher = sessionWatcher,
                        currencyFormatter = currencyFormatter,
                        dateFormatFactory = dateFormatFactory,
                        betUC = betUC,
                        schedulerProvider = schedulersProvider,
                        scopesProvider = scopesProvider
                    ),
                    catalogTableWidgetCreator = tableWidgetCreator,
                    favoriteCatalogRepository = favoriteCatalogRepository,
                    eventSubscriptionNotificationDelegate = EventSubscriptionNotificationVMDelegate(
                        eventSubscriptionUC = eventSubscriptionUC,
                        schedulerProvider = schedulersProvider,
                        scopesProvider = scopesProvider
                    ),
                    resultSubscriptionNotificationDelegate = ResultSubscriptionNotificationVMDelegate(
                        couponSubscriptionUC = couponSubscriptionUC,
                        schedulerProvider = schedulersProvider,
                        scopesProvider = scopesProvider
                    ),
                    eventSubscriptionErrorNotificationDelegate = EventSubscriptionErrorNotificationVMDelegate(
                        eventSubscriptionUC = eventSubscriptionUC,
                        scopesProvider = scopesProvider
                    ),
                    appFeatures = appFeatures
                )
            })
        ).get(EventViewModel::class.java)
    }
}
