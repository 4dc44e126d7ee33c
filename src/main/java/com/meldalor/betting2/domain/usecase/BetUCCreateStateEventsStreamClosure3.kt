/*
 * Compares a previous and a current coupon item count. It tells the state manager an item was
 * selected or deselected, but only while fast bet is off.
 */
package com.meldalor.betting2.domain.usecase

import com.meldalor.betting2.domain.usecase.internal.IBetStateManager

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class BetUCCreateStateEventsStreamClosure3(
    private val uc: BetUC
) : Function<List<Int>, CompletableSource> {

    // list holds the previous and the current coupon item count
    override fun apply(list: List<Int>): CompletableSource {
        // The list must hold at least two elements, or indexing throws.
        val prevCount = list[0]
        val count = list[1]
        // A signed-out user counts as fast bet off. A missing settings chain also counts as off,
        // through the == true check.
        val isFastBetEnabled = if (uc.sessionWatcher.isSignedIn) {
            uc.betSettingsProvider.betSettings?.betChangeSettings?.isFastBetEnabled == true
        } else {
            false
        }
        // Example: [2, 3] sends CouponItemSelected, [3, 2] sends CouponItemDeselected, and [3, 3]
        // completes with no event.
        return when {
            // The fast-bet flag is taken when apply runs, before the callable runs at
            // subscription.
            count > prevCount -> Completable.fromCallable {
                if (!isFastBetEnabled) {
                    uc.stateManager.notifyOnEvent(IBetStateManager.Event.CouponItemSelected)
                }
            }
            count < prevCount -> Completable.fromCallable {
                if (!isFastBetEnabled) {
                    uc.stateManager.notifyOnEvent(IBetStateManager.Event.CouponItemDeselected)
                }
            }
            else -> Completable.complete()
        }
    }

}
