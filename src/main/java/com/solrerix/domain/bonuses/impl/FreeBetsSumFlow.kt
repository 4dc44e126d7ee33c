/*
 * Builds a flow of free-bet totals. Each collect call subscribes to the upstream free-bet flow
 * through a new FreeBetsSumCollector, which sums every list with the shared use case.
 */
package com.solrerix.domain.bonuses.impl

import com.solrerix.core.common.data.Optional
import com.solrerix.domain.bonuses.model.Reward
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FreeBetsSumFlow(
    private val flow: Flow<Optional<List<Reward.FreeBet>>>,
    private val uc: GetFreeBetsSumUC
) : Flow<Optional<BigDecimal>> {

    override suspend fun collect(collector: FlowCollector<Optional<BigDecimal>>) = flow.collect(
        FreeBetsSumCollector(collector, uc)
    )
}
