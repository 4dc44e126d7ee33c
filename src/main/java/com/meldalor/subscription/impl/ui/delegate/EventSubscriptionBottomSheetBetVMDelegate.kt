/*
 * A bet bottom-sheet view-model delegate that reuses the betting logic of BottomSheetBetVMDelegate
 * and adds creating and refreshing coupon items for line events and quotes. The init block builds
 * one EventAdapter and one QuoteAdapter. It hands both to a CouponItemCreator and to an updater
 * obtained from betUC, then registers the updater at once, so updates flow from construction until
 * unregister is called. selectCouponItem turns an event/quote pair into a coupon item and passes
 * it to betUC on the io scheduler. updateCouponItems forwards batches of event data to the
 * registered updater.
 */
package com.meldalor.subscription.impl.ui.delegate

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
import com.meldalor.coupon.api.domain.data.BetSource
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC
import com.meldalor.subscription.commons.domain.adapter.EventAdapter
import com.meldalor.subscription.commons.domain.adapter.QuoteAdapter
import com.meldalor.tax.api.domain.ui.mapper.ITaxInfoStateMapper

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

internal class EventSubscriptionBottomSheetBetVMDelegate @Inject constructor(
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
    systemAppSettingsUC: ISystemAppSettingsUC,
    systemPushSettingsDialogVMDelegate: ISystemPushSettingsDialogVMDelegate,
    schedulerProvider: ISchedulerProvider,
    scopesProvider: IScopesProvider,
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
), IEventSubscriptionBottomSheetBetVMDelegate {

    /**
     * Builds the coupon item for selectCouponItem from an event, a quote and a bet source.
     */
    private val couponItemCreator: ICouponItemCreator<LineEventData, LineQuoteData>
    /**
     * Created by betUC and registered in init, so it is live for the whole life of this delegate
     * until unregister is called.
     */
    private val couponItemUpdater: ICouponItemUpdater<LineEventData, LineQuoteData>

    init {
        // creator and updater share the same adapter instances
        val eventAdapter = EventAdapter()
        val quoteAdapter = QuoteAdapter()
        couponItemCreator = CouponItemCreator(eventAdapter, quoteAdapter)
        couponItemUpdater = betUC.createCouponItemUpdater(eventAdapter, quoteAdapter)
        // Registration happens in the constructor, so each instance needs a matching unregister
        // call, or the updater stays registered after the screen is gone.
        couponItemUpdater.register()
    }

    /**
     * Only releases the updater; selection subscriptions started by selectCouponItem are disposed
     * separately through onClearDisposables.
     */
    override fun unregister() {
        couponItemUpdater.unregister()
    }

    override fun selectCouponItem(event: LineEventData, quote: LineQuoteData, source: BetSource) {
        // The result is not observed. The work runs on the io scheduler, and the subscription is
        // disposed when the scope's onClearDisposables is cleared, which can cut off a selection
        // still in flight.
        betUC.selectCouponItem(
            couponItem = couponItemCreator.createCouponItem(
                event,
                quote,
                source,
                null
            )
        )
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * The whole list goes to the updater in one call with allowPartialUpdate set to true.
     */
    override fun updateCouponItems(eventsUpdateInfo: List<LineEventData>) {
        couponItemUpdater.updateEvents(
            events = eventsUpdateInfo,
            allowPartialUpdate = true
        )
    }
}
