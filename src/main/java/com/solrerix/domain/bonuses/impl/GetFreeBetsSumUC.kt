/*
 * Exposes the total value of active free bets as a flow, built on the repository's free-bet stream
 * and summed by calculateFreeBetsSum.
 */
package com.solrerix.domain.bonuses.impl

import com.solrerix.core.common.data.Optional
import com.solrerix.data.bonuses.api.IBonusesRepository
import com.solrerix.domain.bonuses.api.IGetFreeBetsSumUC
import com.solrerix.domain.bonuses.model.Reward
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * @see IGetFreeBetsSumUC
 */
internal class GetFreeBetsSumUC @Inject constructor(
    private val bonusesRepository: IBonusesRepository
) : IGetFreeBetsSumUC {

    override fun invoke(): Flow<Optional<BigDecimal>> = FreeBetsSumFlow(bonusesRepository.freeBets, this)

    /**
     * Sums only active bets, and a total that is not above zero becomes null. For example, active
     * values 5 and 10 give 15, while no active bets give 0 and so null.
     */
    fun calculateFreeBetsSum(freeBets: List<Reward.FreeBet>): BigDecimal? = freeBets
        .filter { it.isActive }
        .map { it.value }
        .fold(BigDecimal.ZERO) { sum, value -> sum.plus(value) }
        .takeIf { it > BigDecimal.ZERO }
}
