/*
 * Builds the initial monetary stake from the stake limits, marked as manual input.
 */
package com.meldalor.betting.domain.usecase.betplace.superexpress.internal

import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.domain.data.StakeData
import com.meldalor.core.domain.Amount
import com.meldalor.data.vo.LimitsVO
import io.reactivex.functions.Function
import java.math.BigDecimal

internal object SuperexpressBetUcRxUtilCreateStakeObservableClosure : Function<LimitsVO, StakeData.Monetary> {
    /**
     * The minimum limit becomes the stake only when it is present and above zero, compared by
     * value, so 0.00 also counts as zero. Example: min 30 gives Amount(30, currency), while a null
     * or zero min gives a null stake.
     */
    override fun apply(limits: LimitsVO): StakeData.Monetary {
        return StakeData.Monetary(
            stake = limits
                .min
                ?.takeIf { it > BigDecimal.valueOf(0) }
                ?.let {
                    Amount(it, limits.currency)
                },
            source = BetInputSource.Manual
        )
    }
}
