/*
 * Extracts the stake input source from a monetary values pack, so a stream of packs becomes a
 * stream of input sources.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.domain.data.internal.MonetaryValuesPack
import io.reactivex.functions.Function

internal object BetUCPresentationInputSourceClosure : Function<MonetaryValuesPack, BetInputSource> {
    override fun apply(it: MonetaryValuesPack): BetInputSource = it.stakeData.source
}
