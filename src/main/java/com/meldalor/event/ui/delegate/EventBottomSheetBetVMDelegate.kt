/*
 * Turns event screen data into betting coupon items. An event and quote pair is converted into a
 * coupon item and handed to the bet use case, and later event updates go to an updater so that
 * existing coupon items can follow them. The updater comes from the bet use case and is registered
 * during construction, so the owner must call unregister when finished. Bet placement status is
 * passed straight through from the use case.
 */
package com.meldalor.event.ui.delegate

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.betting.domain.controller.BetPlaceStatus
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
import com.meldalor.event.domain.internal.adapter.EventAdapter
import com.meldalor.event.domain.internal.adapter.QuoteAdapter
import com.meldalor.event.domain.model.EventData
import com.meldalor.event.domain.model.QuoteData
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.gojuno.koptional.Optional
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

class EventBottomSheetBetVMDelegate(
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
),
    IEventBottomSheetBetVMDelegate {

    /**
     * Builds a coupon item from an event, a quote and a bet source, and is used only by
     * selectCouponItem.
     */
    private val couponItemCreator: ICouponItemCreator<EventData, QuoteData>
    /**
     * Registered in init and unregistered in unregister, and in between it receives every event
     * list passed to updateCouponItems.
     */
    private val couponItemUpdater: ICouponItemUpdater<EventData, QuoteData>

    init {
        // The creator and the updater share the same adapter instances
        val eventAdapter = EventAdapter()
        val quoteAdapter = QuoteAdapter()
        couponItemCreator = CouponItemCreator(eventAdapter, quoteAdapter)
        couponItemUpdater = betUC.createCouponItemUpdater(eventAdapter, quoteAdapter)
        // Registration happens on every construction, so each instance needs one matching
        // unregister call.
        couponItemUpdater.register()
    }

    /**
     * Read once at construction, so this field keeps whatever observable the use case returned at
     * that moment.
     */
    override val rxBetPlaceStatus: Observable<Optional<BetPlaceStatus>> = betUC.rxBetPlaceStatus

    override fun selectCouponItem(event: EventData, quote: QuoteData, source: BetSource) {
        // Selection runs on the IO scheduler and errors are consumed; the subscription is added
        // to the on-clear disposables, so clearing the scope cancels a pending selection.
        betUC.selectCouponItem(couponItemCreator.createCouponItem(event, quote, source))
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribe({}, {})
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun updateCouponItems(eventsUpdateInfo: List<EventData>) {
        // Passes the whole list through with the flag fixed to true. What the flag means is
        // decided by the updater.
        couponItemUpdater.updateEvents(eventsUpdateInfo, true)
    }

    override fun unregister() {
        // Only undoes the registration made in init. Selections still pending in
        // onClearDisposables are not touched here.
        couponItemUpdater.unregister()
    }
}
