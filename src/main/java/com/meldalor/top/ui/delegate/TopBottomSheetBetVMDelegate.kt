/*
 * Extends the shared bottom-sheet bet delegate with coupon handling for top events. A creator and
 * an updater are built over the same event and quote adapters; the creator turns a selected event
 * and cell into a coupon item that is handed to betUC, while the updater, registered during
 * construction, receives event lists and applies them to the coupon items that match a predicate.
 * unregister must be called when the delegate is discarded, since nothing else here undoes the
 * registration.
 */
package com.meldalor.top.ui.delegate

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.betting.domain.usecase.betplace.core.adapter.CouponItemCreator
import com.meldalor.betting.domain.usecase.betplace.core.adapter.ICouponItemCreator
import com.meldalor.betting.domain.usecase.betplace.core.adapter.ICouponItemUpdater
import com.meldalor.betting2.domain.data.BetSource
import com.meldalor.betting2.domain.usecase.IBetUC
import com.meldalor.betting2.ui.delegate.BottomSheetBetVMDelegate
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.sdk.top.model.CellDTO
import com.meldalor.sdk.top.model.TopEventDTO
import com.meldalor.top.domain.adapter.EventAdapter
import com.meldalor.top.domain.adapter.QuoteAdapter
import io.reactivex.rxkotlin.addTo

class TopBottomSheetBetVMDelegate(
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
), ITopBottomSheetBetVMDelegate {

    /**
     * One instance of each adapter is shared by the creator and the updater, so both read
     * TopEventDTO and CellDTO through the same objects.
     */
    private val eventAdapter = EventAdapter(false)
    private val quoteAdapter = QuoteAdapter()

    private val couponItemCreator: ICouponItemCreator<TopEventDTO, CellDTO> = CouponItemCreator(eventAdapter, quoteAdapter)
    private val couponItemUpdater: ICouponItemUpdater<TopEventDTO, CellDTO>

    /**
     * Registration happens once per instance, at construction, so the updater is live before any
     * call to updateCouponItems; unregister undoes it.
     */
    init {
        couponItemUpdater = betUC.createCouponItemUpdater(eventAdapter, quoteAdapter)
        couponItemUpdater.register()
    }

    override fun selectCouponItem(event: TopEventDTO, cell: CellDTO, source: BetSource) {
        // The selection runs on the IO scheduler, and its disposable is cleared with the scope's
        // onClear. Errors are consumed here.
        betUC.selectCouponItem(couponItemCreator.createCouponItem(event, cell, source))
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribe({}, {})
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun updateCouponItems(events: List<TopEventDTO>, couponItemPredicate: (CouponItem) -> Boolean) {
        // Forwards the events and the predicate unchanged; the updater uses the predicate to
        // decide which coupon items to change.
        couponItemUpdater.updateEvents(events, true, couponItemPredicate)
    }

    override fun unregister() {
        couponItemUpdater.unregister()
    }
}
