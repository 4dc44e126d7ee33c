/*
 * Maps bet change settings to their fast-bet flag, for use as an RxJava mapping function.
 */
package com.meldalor.betting2.domain.usecase

import com.meldalor.sdk.bet.BetChangeSettings

import io.reactivex.functions.Function

internal object BetUCCreateStateEventsStreamClosure : Function<BetChangeSettings, Boolean> {

    override fun apply(it: BetChangeSettings): Boolean = it.isFastBetEnabled

}
