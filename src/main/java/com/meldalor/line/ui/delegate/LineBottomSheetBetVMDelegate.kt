/*
 * Adapts the generic bottom-sheet bet delegate to line events and quotes. Construction builds one
 * event adapter and one quote adapter, passes them to a coupon item creator and to an updater
 * obtained from the bet use case, and registers that updater at once. Selection turns an event and
 * a quote into a coupon item and hands it to the bet use case asynchronously, while event updates
 * go straight to the updater. Calling unregister undoes the registration made during construction.
 */
package com.meldalor.line.ui.delegate

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.betting.domain.usecase.betplace.core.adapter.CouponItemCreator
import com.meldalor.betting.domain.usecase.betplace.core.adapter.ICouponItemCreator
import com.meldalor.betting.domain.usecase.betplace.core.adapter.ICouponItemUpdater
import com.meldalor.betting2.domain.data.BetSource
import com.meldalor.betting2.domain.usecase.IBetUC
import com.meldalor.betting2.ui.delegate.BottomSheetBetVMDelegate
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.line.domain.data.LineEventData
import com.meldalor.line.domain.data.LineQuoteData
import com.meldalor.line.ui.internal.LineEventAdapter
import com.meldalor.line.ui.internal.LineQuoteAdapter
import com.meldalor.restriction.domain.usecase.IRestrictionUC

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class LineBottomSheetBetVMDelegate(
    betUC: IBetUC,
    restrictionUC: IRestrictionUC,
    clock: IClock,
    sessionWatcher: ISessionController.Watcher,
    currencyFormatter: CurrencyFormatter,
    dateFormatFactory: DateFormatFactory,
    schedulerProvider: ISchedulerProvider,
    scopesProvider: IScopesProvider
) : BottomSheetBetVMDelegate(
    betUC,
    restrictionUC,
    clock,
    sessionWatcher,
    currencyFormatter,
    dateFormatFactory,
    schedulerProvider,
    scopesProvider
), ILineBottomSheetBetVMDelegate {

    /**
     * Builds a coupon item from an event, a quote and a bet source when the user selects a quote.
     */
    private val couponItemCreator: ICouponItemCreator<LineEventData, LineQuoteData>
    private val couponItemUpdater: ICouponItemUpdater<LineEventData, LineQuoteData>

    init {
        val lineEventAdapter = LineEventAdapter()
        val lineQuoteAdapter = LineQuoteAdapter()

        couponItemCreator = CouponItemCreator(lineEventAdapter, lineQuoteAdapter)
        couponItemUpdater = betUC.createCouponItemUpdater(lineEventAdapter, lineQuoteAdapter)
        // Registration happens during construction, so each instance needs a matching unregister
        // call.
        couponItemUpdater.register()
    }

    override fun selectCouponItem(event: LineEventData, quote: LineQuoteData, source: BetSource) {
        // Runs on the io scheduler; the subscription is disposed when the owning scope is cleared.
        // Errors are consumed here.
        betUC.selectCouponItem(couponItemCreator.createCouponItem(event, quote, source))
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribeBy(onError = {})
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun updateCouponItems(eventsUpdateInfo: List<LineEventData>) {
        // Every update from this delegate passes the flag as true.
        couponItemUpdater.updateEvents(eventsUpdateInfo, true)
    }

    override fun unregister() {
        couponItemUpdater.unregister()
    }
}
