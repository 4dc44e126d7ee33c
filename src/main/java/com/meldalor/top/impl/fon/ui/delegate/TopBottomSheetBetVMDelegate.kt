/*
 * Extends the shared bottom-sheet bet delegate with coupon handling for the top screen. A quote
 * tap is logged to analytics and turned into a coupon item, event lists refresh the items already
 * in the coupon, and a deep link checks whether the coupon holds anything. The creator and updater
 * are built once in init over one shared pair of adapters. The updater is registered there, so
 * unregister must be called to end that registration. Async work is tied to the on-clear
 * disposables of the scopes provider.
 */
package com.meldalor.top.impl.fon.ui.delegate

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
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.domain.uc.ISystemAppSettingsUC
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.event.EventQuote
import com.meldalor.coupon.api.domain.data.BetSource
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC
import com.meldalor.tax.api.domain.ui.mapper.ITaxInfoStateMapper
import com.meldalor.top.commons.domain.adapter.EventAdapter
import com.meldalor.top.commons.domain.adapter.QuoteAdapter

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

class TopBottomSheetBetVMDelegate @Inject constructor(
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
    systemAppSettingsUC: ISystemAppSettingsUC,
    schedulerProvider: ISchedulerProvider,
    scopesProvider: IScopesProvider,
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
), ITopBottomSheetBetVMDelegate {

    private val couponItemCreator: ICouponItemCreator<Event, EventQuote>

    private val couponItemUpdater: ICouponItemUpdater<Event, EventQuote>

    init {
        // The creator and the updater share the same adapter instances
        val eventAdapter = EventAdapter(false)
        val quoteAdapter = QuoteAdapter()
        couponItemCreator = CouponItemCreator(
            eventAdapter = eventAdapter,
            quoteAdapter = quoteAdapter
        )
        // Unlike the creator, the updater comes from betUC; register() runs during construction,
        // so the matching unregister() is left to the owner of this delegate.
        couponItemUpdater = betUC.createCouponItemUpdater(
            eventAdapter = eventAdapter,
            quoteAdapter = quoteAdapter
        ).apply {
            register()
        }
    }

    override fun selectCouponItem(event: Event, quote: EventQuote, source: BetSource) {
        // Analytics is sent before the coupon call, whatever its outcome. The first matching flag
        // wins: isIndependent beats both others, and a quote that is both isCombo and isComboPart
        // is reported as a combo tap.
        analyticsController.sendProductEvent(
            ProductAnalyticEvent(
                when {
                    quote.isIndependent -> "independed_express_quote_tap"
                    quote.isCombo -> "independed_combo_quote_tap"
                    quote.isComboPart -> "combo_variant_quote_tap"
                    else -> "regular_quote_tap"
                }
            )
        )
        // betUC, schedulerProvider and scopesProvider here are inherited members, because
        // constructor parameters are not properties. The selection runs on the io scheduler and is
        // disposed with the on-clear disposables.
        betUC.selectCouponItem(
            couponItemCreator.createCouponItem(
                event,
                quote,
                source,
                null
            )
        ).subscribeOn(schedulerProvider.ioScheduler).subscribe().addTo(scopesProvider.onClearDisposables)
    }

    override fun updateCouponItems(events: List<Event>) {
        // Passes the whole list to the updater registered in init, with the same true flag on
        // every call.
        couponItemUpdater.updateEvents(events, true)
    }

    override fun unregister() {
        couponItemUpdater.unregister()
    }

    // Exposed through the interface as LiveData; only handleCouponDeepLink writes it.
    override val shouldOpenCouponDialog: SingleLiveEvent<Boolean> = SingleLiveEvent()

    override fun handleCouponDeepLink() {
        // Only the first count is taken, so later coupon changes post nothing: a count of 0 posts
        // false, and 3 posts true. firstOrError errors if the stream completes empty. postValue
        // accepts the result from any thread.
        betUC.couponItemsCount.firstOrError().map { it > 0 }
            .subscribe { shouldOpenCouponDialog.postValue(it) }
            .addTo(scopesProvider.onClearDisposables)
    }
}
