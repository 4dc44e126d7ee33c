/*
 * Picks how to select a coupon item from the number of accepted cart items. An empty cart goes
 * down the single-bet path; otherwise the item is toggled in the cart. Each branch merges the
 * selection with a reset of the matching bet process status.
 */
package com.meldalor.betting2.domain.usecase

import com.meldalor.coupon.domain.data.CouponItem

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.functions.Function

internal class BetUCSelectCouponItemClosure7(
    private val uc: BetUC,
    private val couponItem: CouponItem
) : Function<Int, CompletableSource> {

    override fun apply(acceptedCouponItemsCount: Int): CompletableSource {
        // Zero accepted items starts a single bet, and ignoreElement drops the Single's value.
        return if (acceptedCouponItemsCount == 0) {
            Completable.merge(
                listOf(
                    // single
                    uc.singleBetStateUC.selectCouponItem(couponItem).ignoreElement(),
                    uc.singleBetStateUC.betProcessProvider.resetStatus()
                )
            )
        } else {
            // merge subscribes to both sources at once, so the reset and the cart change have no
            // fixed order.
            Completable.merge(
                listOf(
                    // coupon
                    uc.couponStateUC.betProcessProvider.resetStatus(),
                    Single.fromCallable {
                        // Cart membership is checked by compositeQuoteID when subscribed, so
                        // selecting an item already in the cart removes it.
                        uc.cartRepository.acceptedCouponItems.any { it.compositeQuoteID == couponItem.compositeQuoteID }
                    }.flatMapCompletable { isAlreadyInCart ->
                        if (isAlreadyInCart) {
                            uc.removeCouponItemFromCart(couponItem.compositeQuoteID)
                        } else {
                            uc.addCouponItemToCart(couponItem)
                        }
                    }
                )
            )
        }
    }

}
