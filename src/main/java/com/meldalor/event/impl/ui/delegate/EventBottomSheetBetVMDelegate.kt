/*
 * Connects event screen data to the shared bottom-sheet bet flow. Construction builds a coupon
 * item creator and a coupon item updater over one shared pair of event and quote adapters,
 * registers the updater, and exposes the bet use case's bet place status stream. selectCouponItem
 * turns an event and quote into a coupon item and sends it to the use case. updateCouponItems
 * pushes fresh events through the updater, and unregister ends the registration made at
 * construction.
 */
package com.meldalor.event.impl.ui.delegate

import com.solrerix.domain.event.model.EventData
import com.solrerix.domain.event.model.QuoteData
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.betting.api.domain.controller.IBetPreferencesController
import com.meldalor.betting.api.domain.data.BetPlaceStatus
import com.meldalor.betting.api.domain.usecase.IBetUC
import com.meldalor.betting.api.domain.usecase.adapter.ICouponItemCreator
import com.meldalor.betting.api.domain.usecase.adapter.ICouponItemUpdater
import com.meldalor.betting.commons.domain.usecase.adapter.CouponItemCreator
import com.meldalor.betting.impl.ui.delegate.BottomSheetBetVMDelegate
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.domain.uc.ISystemAppSettingsUC
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.coupon.api.domain.data.BetSource
import com.meldalor.event.commons.domain.adapter.EventAdapter
import com.meldalor.event.commons.domain.adapter.QuoteAdapter
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC
import com.meldalor.tax.api.domain.ui.mapper.ITaxInfoStateMapper
import com.gojuno.koptional.Optional

import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

/**
 * Only analyticsController is kept as a property here; inside the methods, betUC,
 * schedulerProvider and scopesProvider are the base class's members, because these constructor
 * parameters are not properties of this class.
 */
class EventBottomSheetBetVMDelegate @Inject constructor(
    betUC: IBetUC,
    clock: IClock,
    sessionWatcher: ISessionController.Watcher,
    betPreferencesWatcher: IBetPreferencesController.Watcher,
    currencyFormatter: ICurrencyFormatter,
    dateFormatFactory: IDateFormatFactory,
    contentRepository: IContentRepositoryRx,
    taxInfoStateMapper: ITaxInfoStateMapper,
    localeManager: ILocaleManager,
    appFeatures: IAppFeatures,
    appMetaInfo: IAppMetaInfo,
    deviceInfo: IDeviceInfo,
    themeManager: IThemeManager,
    private val analyticsController: IAnalyticsController,
    systemPushSettingsDialogVMDelegate: ISystemPushSettingsDialogVMDelegate,
    schedulerProvider: ISchedulerProvider,
    scopesProvider: IScopesProvider,
    systemAppSettingsUC: ISystemAppSettingsUC,
    eventSubscriptionUC: IEventSubscriptionUC
) : BottomSheetBetVMDelegate(betUC, clock, sessionWatcher, betPreferencesWatcher, currencyFormatter,
  dateFormatFactory, contentRepository, taxInfoStateMapper, localeManager, appFeatures,
  appMetaInfo, deviceInfo, themeManager, systemAppSettingsUC, systemPushSettingsDialogVMDelegate, eventSubscriptionUC,
  schedulerProvider, scopesProvider),
  IEventBottomSheetBetVMDelegate {

    /**
     * Builds a new coupon item from an event and quote pair each time a quote is selected.
     */
    private val couponItemCreator: ICouponItemCreator<EventData, QuoteData>
    /**
     * Keeps existing coupon items in step with incoming event data; it stays registered from init
     * until unregister is called.
     */
    private val couponItemUpdater: ICouponItemUpdater<EventData, QuoteData>

    override val rxBetPlaceStatus: Observable<Optional<BetPlaceStatus>>

    init {
        val eventAdapter = EventAdapter()
        val quoteAdapter = QuoteAdapter()
        // The creator and the updater share the same adapter instances, so both read events and
        // quotes the same way.
        couponItemCreator = CouponItemCreator(eventAdapter, quoteAdapter)
        couponItemUpdater = betUC.createCouponItemUpdater(eventAdapter, quoteAdapter)

        // Registration happens at construction, so the owner must call unregister once to balance
        // it; otherwise the updater stays registered after the screen is gone.
        couponItemUpdater.register()

        // Assigned in init because the property has no initializer; it is exactly the use case's
        // stream, so subscribers see the same statuses.
        rxBetPlaceStatus = betUC.rxBetPlaceStatus
    }

    override fun selectCouponItem(event: EventData, quote: QuoteData, source: BetSource) {
        // The last argument to createCouponItem is passed as null. The work runs on the io
        // scheduler, its result and errors are ignored by the empty handlers so a failed selection
        // does not crash, and the subscription is disposed with the onClear scope.
        betUC.selectCouponItem(couponItemCreator.createCouponItem(event, quote, source, null))
          .subscribeOn(schedulerProvider.ioScheduler)
          .subscribe({}, {})
          .addTo(scopesProvider.onClearDisposables)
    }

    override fun updateCouponItems(eventsUpdateInfo: List<EventData>) {
        // Forwards the whole list in one call, always with the flag set to true.
        couponItemUpdater.updateEvents(eventsUpdateInfo, true)
    }

    override fun unregister() {
        couponItemUpdater.unregister()
    }
}
