/*
 * Turns imperative update calls into a stream of unaccepted coupon items. updateEvents,
 * updateQuotes and alterCouponItems each wrap their arguments in an info object and push it into
 * its own PublishRelay. The three relays, the accepted and unaccepted item streams and both
 * adapters all go to CouponItemAdapterUtils, which builds rxUnacceptedCouponItems from them.
 * register and unregister only hand this instance to the supplied callbacks, guarded by a flag.
 */
package com.meldalor.betting.commons.domain.usecase.adapter

import com.meldalor.betting.api.domain.data.AlterCouponItemInfo
import com.meldalor.betting.api.domain.data.EventsUpdateInfo
import com.meldalor.betting.api.domain.data.QuoteUpdate
import com.meldalor.betting.api.domain.data.QuotesUpdateInfo
import com.meldalor.betting.commons.domain.usecase.utils.CouponItemAdapterUtils
import com.meldalor.coupon.api.domain.adapter.IEventAdapter
import com.meldalor.coupon.api.domain.adapter.IQuoteAdapter
import com.meldalor.coupon.api.domain.data.CouponItem
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable

class CouponItemAdapter<E, Q>(
    eventAdapter: IEventAdapter<in E, out Q>,
    quoteAdapter: IQuoteAdapter<in Q>,
    rxLastAcceptedCouponItems: Observable<List<CouponItem>>,
    rxUnacceptedCouponItems: Observable<List<CouponItem>>,
    private val onRegister: (ICouponItemAdapter<E, Q>) -> Unit,
    private val onUnregister: (ICouponItemAdapter<E, Q>) -> Unit
) : ICouponItemAdapter<E, Q> {

    /**
     * PublishRelay keeps no value, so an update accepted while nothing is subscribed downstream is
     * lost, not replayed later.
     */
    private val rxEventUpdates: Relay<EventsUpdateInfo<E>> = PublishRelay.create<EventsUpdateInfo<E>>()
    private val rxQuoteUpdates: Relay<QuotesUpdateInfo<Q>> = PublishRelay.create<QuotesUpdateInfo<Q>>()
    private val rxAlterCouponItemInfo: Relay<AlterCouponItemInfo> = PublishRelay.create<AlterCouponItemInfo>()

    /**
     * This must stay below the three relay properties. Kotlin runs property initializers in
     * declaration order, so moving it up would pass relays that are not yet assigned.
     */
    override val rxUnacceptedCouponItems: Observable<List<CouponItem>> = CouponItemAdapterUtils.createUnacceptedCouponItemsObservable(
        rxLastAcceptedCouponItems, rxUnacceptedCouponItems,
        rxEventUpdates, rxQuoteUpdates,
        rxAlterCouponItemInfo, eventAdapter, quoteAdapter
    )

    private var isRegistered = false

    override fun updateEvents(
        events: List<E>,
        allowPartialUpdate: Boolean,
        couponItemPredicate: (CouponItem) -> Boolean
    ) =
        rxEventUpdates.accept(
            EventsUpdateInfo(events, allowPartialUpdate, couponItemPredicate)
        )

    override fun updateQuotes(
        quoteUpdates: List<QuoteUpdate<Q>>,
        allowPartialUpdate: Boolean,
        couponItemPredicate: (CouponItem) -> Boolean
    ) =
        rxQuoteUpdates.accept(
            QuotesUpdateInfo(quoteUpdates, allowPartialUpdate, couponItemPredicate)
        )

    override fun alterCouponItems(
        mapper: (CouponItem) -> CouponItem,
        couponItemPredicate: (CouponItem) -> Boolean
    ) =
        rxAlterCouponItemInfo.accept(AlterCouponItemInfo(mapper, couponItemPredicate))

    /**
     * Repeated calls do nothing until unregister. The flag is set only after onRegister returns,
     * so a callback that throws leaves the adapter unregistered.
     */
    override fun register() {
        if (!isRegistered) {
            onRegister(this)
            isRegistered = true
        }
    }

    override fun unregister() {
        if (isRegistered) {
            onUnregister(this)
            isRegistered = false
        }
    }
}
