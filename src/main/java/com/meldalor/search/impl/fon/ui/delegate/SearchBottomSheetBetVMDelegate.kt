/*
 * Connects search screens to the shared bottom-sheet bet logic, forwarding every constructor
 * dependency to the base delegate. On construction it builds a coupon item creator and a coupon
 * item updater from the same event and quote adapters, then registers the updater. Selecting a
 * quote turns it into a coupon item and hands it to the bet use case on the IO scheduler. Event
 * updates go straight to the updater. unregister is the only place that undoes the registration
 * made in init.
 */
package com.meldalor.search.impl.fon.ui.delegate

import com.meldalor.betting.api.domain.controller.IBetPreferencesController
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
import com.meldalor.core.sportbook.api.event.LineEventData
import com.meldalor.core.sportbook.api.quote.domain.LineQuoteData
import com.meldalor.coupon.api.domain.adapter.IEventAdapter
import com.meldalor.coupon.api.domain.adapter.IQuoteAdapter
import com.meldalor.coupon.api.domain.data.BetSource
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate
import com.meldalor.search.impl.fon.domain.adapter.EventAdapter
import com.meldalor.search.impl.fon.domain.adapter.QuoteAdapter
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC
import com.meldalor.tax.api.domain.ui.mapper.ITaxInfoStateMapper

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

/**
 * Constructor parameters are not stored here; the methods reach betUC, schedulerProvider and
 * scopesProvider through members inherited from the base delegate.
 */
class SearchBottomSheetBetVMDelegate @Inject constructor(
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
    schedulerProvider: ISchedulerProvider,
    scopesProvider: IScopesProvider,
    systemAppSettingsUC: ISystemAppSettingsUC,
    systemPushSettingsDialogVMDelegate: ISystemPushSettingsDialogVMDelegate,
    eventSubscriptionUC: IEventSubscriptionUC
) : BottomSheetBetVMDelegate(
    betUC = betUC,
    clock = clock,
    sessionWatcher = sessionWatcher,
    betPreferencesWatcher = betPreferencesWatcher,
    currencyFormatter = currencyFormatter,
    dateFormatFactory = dateFormatFactory,
    contentRepository = contentRepository,
    taxInfoStateMapper = taxInfoStateMapper,
    localeManager = localeManager,
    appFeatures = appFeatures,
    appMetaInfo = appMetaInfo,
    deviceInfo = deviceInfo,
    themeManager = themeManager,
    systemAppSettingsUC = systemAppSettingsUC,
    systemPushSettingsDialogVMDelegate = systemPushSettingsDialogVMDelegate,
    eventSubscriptionUC = eventSubscriptionUC,
    schedulerProvider = schedulerProvider,
    scopesProvider = scopesProvider
), ISearchBottomSheetBetVMDelegate {

    // Builds a coupon item from an event and quote pair; it is assigned once in init.
    private val couponItemCreator: ICouponItemCreator<LineEventData, LineQuoteData>
    // Applies event updates to coupon items; it is registered in init and unregistered in
    // unregister().
    private val couponItemUpdater: ICouponItemUpdater<LineEventData, LineQuoteData>

    init {
        // The creator and the updater both receive these same adapter instances.
        val eventAdapter: IEventAdapter<LineEventData, LineQuoteData> = EventAdapter()
        val quoteAdapter: IQuoteAdapter<LineQuoteData> = QuoteAdapter()
        couponItemCreator = CouponItemCreator(eventAdapter, quoteAdapter)
        // The updater comes from betUC, while the creator is built directly as a
        // CouponItemCreator.
        couponItemUpdater = betUC.createCouponItemUpdater(eventAdapter, quoteAdapter)
        // Registration happens during construction, so the updater stays registered from then
        // until unregister() runs.
        couponItemUpdater.register()
    }

    // Adding the disposable to onClearDisposables disposes the subscription when that scope is
    // cleared, if it is still running then, so the result can arrive after this method returns.
    override fun selectCouponItem(event: LineEventData, quote: LineQuoteData, source: BetSource) {
        // The fourth argument is always null on this path. Subscribing on the IO scheduler keeps
        // the coupon write off the caller's thread. Errors are consumed here.
        betUC.selectCouponItem(couponItemCreator.createCouponItem(event, quote, source, null))
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribe({}, {})
            .addTo(scopesProvider.onClearDisposables)
    }

    // Passes the whole list to the updater with the flag set to true; an empty list is forwarded
    // as is.
    override fun updateCouponItems(eventsUpdateInfo: List<LineEventData>) {
        couponItemUpdater.updateEvents(eventsUpdateInfo, true)
    }

    // Undoes the register() call from init; the creator needs no teardown.
    override fun unregister() {
        couponItemUpdater.unregister()
    }
}
