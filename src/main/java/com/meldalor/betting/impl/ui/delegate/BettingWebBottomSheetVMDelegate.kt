/*
 * Bridges the native bet coupon and a web page by exchanging JSON in both directions. At
 * construction it builds a coupon item creator and an updater from shared web adapters, registers
 * the updater, and feeds every emission of betUC.rxItemStates through composeCouponMessage into
 * couponContentJson. In the other direction, handleWebCouponItemToggle parses a web item and
 * passes it to betUC.selectCouponItem on the IO scheduler. The updater stays registered from
 * construction until unregister is called.
 */
package com.meldalor.betting.impl.ui.delegate

import androidx.lifecycle.MutableLiveData
import com.meldalor.betting.api.domain.controller.IBetPreferencesController
import com.meldalor.betting.api.domain.usecase.IBetUC
import com.meldalor.betting.api.domain.usecase.adapter.ICouponItemCreator
import com.meldalor.betting.api.domain.usecase.adapter.ICouponItemUpdater
import com.meldalor.betting.commons.domain.usecase.adapter.CouponItemCreator
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.domain.quote.QuoteState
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
import com.meldalor.coupon.api.domain.adapter.IEventAdapter
import com.meldalor.coupon.api.domain.adapter.IQuoteAdapter
import com.meldalor.coupon.api.domain.data.BetSource
import com.meldalor.coupon.commons.domain.adapter.WebEventAdapter
import com.meldalor.coupon.commons.domain.adapter.WebQuoteAdapter
import com.meldalor.coupon.commons.domain.data.WebCouponItem
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC
import com.meldalor.tax.api.domain.ui.mapper.ITaxInfoStateMapper
import com.google.gson.Gson
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * Nearly every dependency is passed straight to BottomSheetBetVMDelegate; only gson is kept here,
 * and it is used both to parse incoming items and to serialize outgoing messages.
 */
class BettingWebBottomSheetVMDelegate @Inject constructor(
    betUC: IBetUC,
    clock: IClock,
    sessionWatcher: ISessionController.Watcher,
    betPreferencesWatcher: IBetPreferencesController.Watcher,
    currencyFormatter: ICurrencyFormatter,
    dateFormatFactory: IDateFormatFactory,
    contentRepository: IContentRepositoryRx,
    schedulerProvider: ISchedulerProvider,
    scopesProvider: IScopesProvider,
    taxInfoStateMapper: ITaxInfoStateMapper,
    localeManager: ILocaleManager,
    appFeatures: IAppFeatures,
    appMetaInfo: IAppMetaInfo,
    deviceInfo: IDeviceInfo,
    themeManager: IThemeManager,
    private val gson: Gson,
    systemAppSettingsUC: ISystemAppSettingsUC,
    systemPushSettingsDialogVMDelegate: ISystemPushSettingsDialogVMDelegate,
    eventSubscriptionUC: IEventSubscriptionUC,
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
    scopesProvider = scopesProvider,
), IBettingWebBottomSheetVMDelegate {

    // Created without an initial value, so it holds null until the first item-state map has been
    // composed into a message.
    override val couponContentJson: MutableLiveData<String?> = MutableLiveData()

    // The creator and the updater below are built from the same adapter instances, so items
    // created from web input and items later updated by betUC map WebCouponItem the same way.
    private val couponItemCreator: ICouponItemCreator<WebCouponItem, WebCouponItem>
    private val couponItemUpdater: ICouponItemUpdater<WebCouponItem, WebCouponItem>

    init {
        // WebCouponItem fills both the event and the quote type parameters, which is why a single
        // parsed object can later be passed as both event and quote.
        val eventAdapter: IEventAdapter<WebCouponItem, WebCouponItem> = WebEventAdapter()
        val quoteAdapter: IQuoteAdapter<WebCouponItem> = WebQuoteAdapter()

        couponItemCreator = CouponItemCreator(
            eventAdapter = eventAdapter, quoteAdapter = quoteAdapter,
        )
        // The updater comes from betUC rather than being constructed here, so its lifecycle is
        // governed by the register and unregister calls on it.
        couponItemUpdater = betUC.createCouponItemUpdater(
            eventAdapter = eventAdapter, quoteAdapter = quoteAdapter,
        )

        couponItemUpdater.register()

        // Each emission rebuilds the whole message from the full state map, so the web side always
        // receives the complete set of selected quotes, not a diff.
        betUC
            .rxItemStates
            .map(::composeCouponMessage)
            .subscribeTo(couponContentJson)
    }

    // Releases only the updater registered in init; it does not dispose the rxItemStates
    // subscription set up there.
    override fun unregister() {
        couponItemUpdater.unregister()
    }

    override fun handleWebCouponItemToggle(json: String) {
        // The parsed item is passed as both event and quote, with source Unknown and isCombo null.
        // The disposable is added to onClearDisposables, so the selection request lives only as
        // long as that scope.
        gson.fromJson(json, WebCouponItem::class.java)
            .also { item ->
                betUC
                    .selectCouponItem(
                        couponItem = couponItemCreator.createCouponItem(
                            event = item,
                            quote = item,
                            source = BetSource.Unknown,
                            isCombo = null,
                        )
                    )
                    .subscribeOn(schedulerProvider.ioScheduler)
                    .subscribe()
                    .addTo(scopesProvider.onClearDisposables)
            }
    }

    // Only the map keys are used; the QuoteState values are dropped. For a single key with eventId
    // 5, quoteId 7 and quoteParam 2, the result is an object with action
    // meldalorApplicationToWebQuotesSync and quotes holding one entry of 5, 7 and 2. An empty map
    // yields an empty quotes array.
    private fun composeCouponMessage(itemStates: Map<CompositeQuoteID, QuoteState>): String {
        val quotes = itemStates.entries.map { (key, _) ->
            with(key) {
                // The key's quoteId is sent under the name factorId.
                mapOf(
                    "eventId" to eventId,
                    "factorId" to quoteId,
                    "param" to quoteParam,
                )
            }
        }

        return mapOf(
            "action" to "meldalorApplicationToWebQuotesSync",
            "quotes" to quotes
        ).let { gson.toJson(it) }
    }
}
