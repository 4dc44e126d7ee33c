/*
 * Turns raw decimal balance, stake and limit values plus one currency into domain objects. Balance
 * and stakeData are built once, when the object is constructed, while limits is rebuilt on every
 * read from the two private bounds.
 */
package com.meldalor.betting.domain.data.internal

import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.domain.data.StakeData
import com.meldalor.core.currency.ICurrency
import com.meldalor.core.domain.Amount
import com.meldalor.core.domain.Balance
import com.meldalor.data.vo.LimitsVO
import java.math.BigDecimal

/**
 * This class is for internal usage only, it allows to construct
 * fields from its constructor arguments below, as and when possible
 */
data class MonetaryValuesPack(

    private val currency: ICurrency,

    private val monetaryBalanceValue: BigDecimal,
    private val bonusBalanceValue: BigDecimal?,

    private val stakeValue: BigDecimal?,
    private val stakeSource: BetInputSource,

    private val limitMin: BigDecimal?,
    private val limitMax: BigDecimal?
) {
    val balance: Balance = Balance(monetaryBalanceValue, bonusBalanceValue, currency)

    /**
     * A BonusBet source ignores stakeValue entirely and keeps only the source; every other source
     * yields monetary stake data.
     */
    val stakeData: StakeData = when (stakeSource) {
        is BetInputSource.BonusBet -> StakeData.Bonus(stakeSource)
        else -> {
            // A null stakeValue stays null, so monetary stake data can carry no amount at all.
            val stakeAmount = stakeValue?.let { Amount(it, currency) }
            StakeData.Monetary(stakeAmount, stakeSource)
        }
    }

    val limits: LimitsVO?
        get() = when {
            // Either bound alone is enough: min 1 with max null gives LimitsVO(1, null, currency).
            // Only when both bounds are null is the result null.
            limitMin != null || limitMax != null -> LimitsVO(limitMin, limitMax, currency)
            else -> null
        }

}
