/*
 * Turns pushed event, quote and alteration requests into a stream of unaccepted coupon items. Each
 * update method wraps its arguments in an info object and pushes it into its own relay. At
 * construction, CouponItemAdapterUtils combines the three relays, the two incoming item streams
 * and both adapters into the observable that getRxUnacceptedCouponItems returns. register and
 * unregister only report this adapter to its owner through the callbacks, and a flag guards them.
 */
package com.meldalor.betting.domain.usecase.betplace.core.adapter

import com.meldalor.betting.domain.data.update.AlterCouponItemInfo
import com.meldalor.betting.domain.data.update.EventsUpdateInfo
import com.meldalor.betting.domain.data.update.QuoteUpdate
import com.meldalor.betting.domain.data.update.QuotesUpdateInfo
import com.meldalor.betting.domain.usecase.betplace.core.internal.CouponItemAdapterUtils
import com.meldalor.coupon.domain.data.CouponItem
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable

/**
 * Адаптер купонных айтемов: транслирует обновления событий и котировок в поток непринятых айтемов
 */
class CouponItemAdapter<E, Q>(
        eventAdapter: IEventAdapter<E, Q>,
        quoteAdapter: IQuoteAdapter<Q>,
        rxLastAcceptedCouponItems: Observable<List<CouponItem>>,
        rxUnacceptedCouponItems: Observable<List<CouponItem>>,
        private val onRegister: (ICouponItemAdapter<E, Q>) -> Unit,
        private val onUnregister: (ICouponItemAdapter<E, Q>) -> Unit
) : ICouponItemAdapter<E, Q> {

    /**
     * Limits onRegister and onUnregister to one call per change of state; the update methods never
     * read it.
     */
    private var isRegistered = false // Зарегистрирован ли адаптер
    private val couponItemCreator: CouponItemCreator<E, Q> = CouponItemCreator(
            eventAdapter, quoteAdapter
    )
    /**
     * Publish relays keep no value, so updates accepted while nothing subscribes to the derived
     * stream are never delivered later.
     */
    private val rxEventUpdates: Relay<EventsUpdateInfo<E>> = PublishRelay.create()
    private val rxQuoteUpdates: Relay<QuotesUpdateInfo<Q>> = PublishRelay.create()
    private val rxAlterCouponItemInfo: Relay<AlterCouponItemInfo> = PublishRelay.create()
    /**
     * Built once here, and the same instance is returned on every call to
     * getRxUnacceptedCouponItems.
     */
    private val rxUnacceptedCouponItemsObservable: Observable<List<CouponItem>> = CouponItemAdapterUtils.createUnacceptedCouponItemsObservable(
            rxLastAcceptedCouponItems,
            rxUnacceptedCouponItems,
            rxEventUpdates,
            rxQuoteUpdates,
            rxAlterCouponItemInfo,
            eventAdapter,
            quoteAdapter
    )

    override fun getRxUnacceptedCouponItems(): Observable<List<CouponItem>> = rxUnacceptedCouponItemsObservable

    override fun updateEvents(events: List<E>, allowPartialUpdate: Boolean, couponItemPredicate: (CouponItem) -> Boolean) {
        rxEventUpdates.accept(
                EventsUpdateInfo(
                        events,
                        allowPartialUpdate,
                        couponItemPredicate
                )
        )
    }

    override fun updateQuotes(quoteUpdates: List<QuoteUpdate<Q>>, allowPartialUpdate: Boolean, couponItemPredicate: (CouponItem) -> Boolean) {
        rxQuoteUpdates.accept(
                QuotesUpdateInfo(
                        quoteUpdates,
                        allowPartialUpdate,
                        couponItemPredicate
                )
        )
    }

    override fun alterCouponItems(mapper: (CouponItem) -> CouponItem, couponItemPredicate: (CouponItem) -> Boolean) {
        rxAlterCouponItemInfo.accept(
                AlterCouponItemInfo(
                        mapper,
                        couponItemPredicate
                )
        )
    }

    override fun register() {
        if (!isRegistered) {
            // The flag is set only after the callback returns, so if onRegister throws, the
            // adapter stays unregistered and a later call tries again.
            onRegister(this)
            isRegistered = true
        }
    }

    override fun unregister() {
        if (isRegistered) {
            // The order matches register, so an onUnregister that throws leaves the adapter
            // registered.
            onUnregister(this)
            isRegistered = false
        }
    }
}
