/*
 * Maps each emitted optional list of free bets to an optional sum, leaving the arithmetic to
 * GetFreeBetsSumUC and emitting the result to the wrapped collector.
 */
package com.solrerix.domain.bonuses.impl

import com.solrerix.core.common.data.None
import com.solrerix.core.common.data.Optional
import com.solrerix.core.common.data.Some
import com.solrerix.core.common.ext.toOptional
import com.solrerix.domain.bonuses.model.Reward
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector

internal class FreeBetsSumCollector(
    private val collector: FlowCollector<Optional<BigDecimal>>,
    private val uc: GetFreeBetsSumUC
) : FlowCollector<Optional<List<Reward.FreeBet>>> {

    /**
     * An absent list passes through as None without calling the use case, while a present list is
     * summed and its nullable result converted with toOptional.
     */
    override suspend fun emit(value: Optional<List<Reward.FreeBet>>) {
        collector.emit(
            when (value) {
                is Some -> uc.calculateFreeBetsSum(value.value).toOptional()
                is None -> None
            }
        )
    }
}
