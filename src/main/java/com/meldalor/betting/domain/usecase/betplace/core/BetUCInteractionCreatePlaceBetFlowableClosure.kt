/*
 * Wraps a bet place status in a one-item Flowable and holds terminal statuses back by a configured
 * number of milliseconds, so they arrive after any earlier statuses.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.meldalor.betting.domain.controller.BetPlaceStatus

import io.reactivex.Flowable
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

internal class BetUCInteractionCreatePlaceBetFlowableClosure(
    private val delayMillisBeforeTermination: Long
) : Function<BetPlaceStatus, Flowable<BetPlaceStatus>> {

    override fun apply(betPlaceStatus: BetPlaceStatus): Flowable<BetPlaceStatus> = when {
        // Both conditions must hold. A delay of 0 or less, or a non-terminal status, is emitted at
        // once. For example, 500 with a terminal status gives a 500 ms delay, which RxJava runs on
        // its computation scheduler by default.
        delayMillisBeforeTermination > 0 && betPlaceStatus.isTerminal -> {
            Flowable.just(betPlaceStatus)
                .delay(
                    /* delay = */ delayMillisBeforeTermination,
                    /* unit = */ TimeUnit.MILLISECONDS
                )
        }
        else -> Flowable.just(betPlaceStatus)
    }
}
