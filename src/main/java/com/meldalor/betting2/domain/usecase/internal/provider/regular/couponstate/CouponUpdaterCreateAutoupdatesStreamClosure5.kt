/*
 * Turns a pair of an autoupdate flag and a coupon data snapshot into a stream of bet slip
 * responses. When the flag is on and items exist, each event from the updater's timer starts a new
 * updateBets call for that snapshot.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate

import com.meldalor.core.async.RxResettableTimer
import com.meldalor.sdk.slip_info.response.BetSlipInfoResponse

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class CouponUpdaterCreateAutoupdatesStreamClosure5(
    private val updater: CouponUpdater
) : Function<Pair<Boolean, CouponUpdater.CouponItemsDataPack>,
        Observable<BetSlipInfoResponse>> {

    override fun apply(vPair: Pair<Boolean, CouponUpdater.CouponItemsDataPack>): Observable<BetSlipInfoResponse> {

        val (couponAutoupdatesStarted, couponDataPack) = vPair

        // If autoupdates are off or the item list is empty, the result is an empty stream that
        // completes without emitting.
        return if (couponAutoupdatesStarted && couponDataPack.couponItems.isNotEmpty()) {
            // switchMap drops the previous updateBets stream when the next timer event arrives, so
            // only responses to the latest request pass through.
            updater
                .timer
                .createStream()
                // true only for scheduled ticks, not the one emitted on subscribe or interrupted ones
                .switchMap { event -> updater.updateBets(couponDataPack, when (event) {
                    is RxResettableTimer.Event.NormalTick -> !event.isTickOnSubscribe
                    is RxResettableTimer.Event.InterruptedTick -> false
                }) }
        } else Observable.empty()
    }
}
