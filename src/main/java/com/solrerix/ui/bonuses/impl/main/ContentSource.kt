/*
 * Forwards the page type's content flow into the collector until that flow completes: rewardsFlow
 * for bonuses, promotionsFlow for promotions.
 */
package com.solrerix.ui.bonuses.impl.main

import com.solrerix.ui.bonuses.api.data.BonusesPageType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun BonusesViewModel.emitContentSource(
    collector: FlowCollector<Any?>,
    type: BonusesPageType,
) = collector.emitAll(
    when (type) {
        BonusesPageType.BONUSES -> rewardsFlow
        BonusesPageType.PROMOTION -> promotionsFlow
    }
)
