/*
 * Builds the list of reward-kind filter items for the bonuses page and forwards it into the
 * collector; the promotions page gets a single empty list instead.
 */
package com.solrerix.ui.bonuses.impl.main

import com.solrerix.ui.bonuses.api.data.BonusesPageType
import com.solrerix.ui.core.common.vo.IViewObjectV2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun BonusesViewModel.emitKindFilters(
    collector: FlowCollector<Any?>,
    type: BonusesPageType,
) = collector.emitAll(
    when (type) {
        BonusesPageType.BONUSES ->
            combine(
                flow = getRewardsUC(),
                flow2 = selectedKindFilter,
                transform = { list, selected ->
                    rewardFiltersMapper.mapRewardKindFilters(
                        list.isNotEmpty(),
                        getAppConfigUC().casino.isEnabled,
                        selected,
                    )
                },
            )
        BonusesPageType.PROMOTION ->
            flowOf(emptyList<IViewObjectV2>())
    }
)
