/*
 * Turns quote taps on the line screen into coupon selections and passes event updates on to
 * existing coupon items. Every constructor argument except the analytics controller goes straight
 * to the base delegate. Init builds one line event adapter and one line quote adapter, shares them
 * between a coupon item creator and an updater obtained from betUC, and then registers the
 * updater. selectCouponItem logs a tap event and then runs the selection on the IO scheduler.
 * updateCouponItems forwards to the updater, and unregister reverses the registration made in
 * init.
 */
package com.meldalor.line.impl.fon.ui.delegate

import com.meldalor.analytics.api.domain.ProductAnalyticEvent
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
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
import com.meldalor.core.sportbook.api.coupon.CouponEvent
import com.meldalor.core.sportbook.api.event.EventQuote
import com.meldalor.coupon.api.domain.data.BetSource
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate
import com.meldalor.line.commons.ui.adapter.LineEventAdapter
import com.meldalor.line.commons.ui.adapter.LineQuoteAdapter
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC
import com.meldalor.tax.api.domain.ui.mapper.ITaxInfoStateMapper
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class LineBottomSheetBetVMDelegate @Inject constructor(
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
) : BottomSheetBetVMDelegate(
    betUC,
    clock,
    sessionWatcher,
    betPreferencesWatcher,
    currencyFormatter,
    dateFormatFactory,
    contentRepository,
    taxInfoStateMapper,
    localeManager,
    appFeatures,
    appMetaInfo,
    deviceInfo,
    themeManager,
    systemAppSettingsUC,
    systemPushSettingsDialogVMDelegate,
    eventSubscriptionUC,
    schedulerProvider,
    scopesProvider
), ILineBottomSheetBetVMDelegate {

    /**
     * Built once in init. It turns an event, a quote and a bet source into the coupon item that
     * betUC selects.
     */
    private val couponItemCreator: ICouponItemCreator<CouponEvent, EventQuote>
    /**
     * Obtained from betUC with the same adapter instances that the creator uses, so both are fed
     * the same event and quote adapters.
     */
    private val couponItemUpdater: ICouponItemUpdater<CouponEvent, EventQuote>

    init {
        val eventAdapter = LineEventAdapter()
        val quoteAdapter = LineQuoteAdapter()
        couponItemCreator = CouponItemCreator(eventAdapter, quoteAdapter)
        couponItemUpdater = betUC.createCouponItemUpdater(eventAdapter, quoteAdapter)
        // Registration happens during construction. unregister() is the only method here that
        // reverses it, so the updater stays registered until the owner calls unregister().
        couponItemUpdater.register()
    }

    override fun selectCouponItem(
        event: CouponEvent,
        quote: EventQuote,
        source: BetSource
    ) {
        analyticsController.sendProductEvent(
            ProductAnalyticEvent(
                when {
                    // The branches are checked from top to bottom and the first true one wins. A
                    // quote with both isIndependent and isCombo set is logged as
                    // independed_express_quote_tap, and a quote with none of the three flags set
                    // is logged as regular_quote_tap.
                    quote.isIndependent -> "independed_express_quote_tap"
                    quote.isCombo -> "independed_combo_quote_tap"
                    quote.isComboPart -> "combo_variant_quote_tap"
                    else -> "regular_quote_tap"
                }
            )
        )
        // The analytics call is made before the selection is subscribed. The selection subscribes
        // on the IO scheduler, and its disposable joins scopesProvider.onClearDisposables, so
        // clearing that container cancels a selection that is still running.
        betUC
            .selectCouponItem(couponItemCreator.createCouponItem(event, quote, source, null))
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun updateCouponItems(eventsUpdateInfo: List<CouponEvent>) {
        // Passes the whole list to the updater registered in init, together with a fixed true
        // flag.
        couponItemUpdater.updateEvents(eventsUpdateInfo, true)
    }

    override fun unregister() {
        couponItemUpdater.unregister()
    }
}
