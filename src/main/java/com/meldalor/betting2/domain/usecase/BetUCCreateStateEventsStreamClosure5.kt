/*
 * Maps a previous and current coupon count pair to a Completable: it reports clearing, reports
 * additions unless a one-shot skip flag is set, and re-adjusts the bet type on removals.
 */
package com.meldalor.betting2.domain.usecase

import com.meldalor.betting2.domain.usecase.internal.IBetStateManager

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class BetUCCreateStateEventsStreamClosure5(
    private val uc: BetUC
) : Function<List<Int>, CompletableSource> {

    override fun apply(list: List<Int>): CompletableSource {
        val previous = list[0]
        val current = list[1]
        // A current count of zero wins over direction, so [2, 0] reports CouponCleared rather than
        // a removal.
        return if (current == 0) {
            Completable.fromCallable {
                uc.stateManager.notifyOnEvent(IBetStateManager.Event.CouponCleared)
            }
        } else {
            when {
                previous < current -> Completable.fromCallable {
                    // The skip flag suppresses exactly one add notification and is cleared when
                    // used.
                    if (!uc.shouldSkipNextCouponItemAddNotification.get()) {
                        uc.stateManager.notifyOnEvent(IBetStateManager.Event.CouponItemAddedToCart)
                    } else {
                        uc.shouldSkipNextCouponItemAddNotification.set(false)
                    }
                }
                // A removal that still leaves items, such as [3, 2], adjusts the coupon bet type
                // instead of sending an event.
                previous > current -> uc.couponStateUC.adjustBetType()
                else -> Completable.complete()
            }
        }
    }

}
