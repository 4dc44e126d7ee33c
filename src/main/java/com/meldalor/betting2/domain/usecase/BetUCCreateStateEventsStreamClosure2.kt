/*
 * Turns a fast-bet flag into a Completable that reports FastBetEnabled or FastBetDisabled to the
 * state manager of the given BetUC.
 */
package com.meldalor.betting2.domain.usecase

import com.meldalor.betting2.domain.usecase.internal.IBetStateManager

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class BetUCCreateStateEventsStreamClosure2(
    private val uc: BetUC
) : Function<Boolean, CompletableSource> {

    override fun apply(isFastBetEnabled: Boolean): CompletableSource = if (isFastBetEnabled) {
        // fromCallable defers the notification until subscription, so no event is sent if the
        // Completable is never subscribed.
        Completable.fromCallable {
            uc.stateManager.notifyOnEvent(IBetStateManager.Event.FastBetEnabled)
        }
    } else {
        Completable.fromCallable {
            // Coupon emptiness is read when the Completable is subscribed, not when apply runs.
            uc.stateManager.notifyOnEvent(IBetStateManager.Event.FastBetDisabled(uc.isCouponEmpty()))
        }
    }

}
