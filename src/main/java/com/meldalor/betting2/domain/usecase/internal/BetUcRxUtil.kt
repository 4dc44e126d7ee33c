/*
 * Turns two streams of accepted coupon items, single bets and cart, into one map from quote ID to
 * QuoteState. Each stream is reduced to a set of quote IDs. combineLatest emits only after both
 * streams have emitted once, then rebuilds the map whenever either emits.
 */
package com.meldalor.betting2.domain.usecase.internal

import com.meldalor.betting.domain.data.QuoteState
import com.meldalor.coupon.domain.data.AcceptedCouponItem
import com.meldalor.data.dto.CompositeQuoteID

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

object BetUcRxUtil {

    fun createItemStatesObservable(
        rxAcceptedSingleBetItems: Observable<List<AcceptedCouponItem>>,
        rxAcceptedCartItems: Observable<List<AcceptedCouponItem>>
    ): Observable<Map<CompositeQuoteID, QuoteState>> {

        val rxSingleBetIds = rxAcceptedSingleBetItems.map {
            HashSet<CompositeQuoteID>().apply {
                it.forEach {
                    add(it.compositeQuoteID)
                }
            }
        }
        val rxCartIds = rxAcceptedCartItems.map {
            HashSet<CompositeQuoteID>().apply {
                it.forEach {
                    add(it.compositeQuoteID)
                }
            }
        }
        return Observables.combineLatest(rxSingleBetIds, rxCartIds) { singleBetIds, cartIds ->
            HashMap<CompositeQuoteID, QuoteState>().apply {
                // An ID in both sets gets QuoteState(true, true) from either loop, so the second
                // put changes nothing. For example, singles {A} and cart {A, B} give A to (true,
                // true) and B to (false, true).
                singleBetIds.forEach { quoteId ->
                    put(quoteId, QuoteState(true, cartIds.contains(quoteId)))
                }
                cartIds.forEach { quoteId ->
                    put(quoteId, QuoteState(singleBetIds.contains(quoteId), true))
                }
            }
        }
    }

}
