/*
 * Turns locale and data-version changes into a refresh stream for the bonuses screen and forwards
 * each result into the given collector until the chosen flow ends.
 */
package com.solrerix.ui.bonuses.impl.main

import com.solrerix.ui.bonuses.api.data.BonusesPageType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

// Bonuses refresh on locale or data version changes, promotions refresh loyalty on locale changes.
internal suspend fun BonusesViewModel.emitAutoUpdates(
    collector: FlowCollector<Any?>,
    type: BonusesPageType,
) = collector.emitAll(
    when (type) {
        // combine waits for a language and a present version; empty Optionals and repeated values
        // are dropped, so only real changes reach AutoUpdatesCombiner.
        BonusesPageType.BONUSES -> combine(
            localeRepository.locale.map { it.language }.distinctUntilChanged(),
            versionsRepository.dataVersions
                .filter { it.isPresent }
                .map { it.get() }
                .distinctUntilChanged(),
            AutoUpdatesCombiner(this),
        )
        // Each emitted item is the result of updateLoyaltyUC, not the locale itself.
        BonusesPageType.PROMOTION -> localeRepository
            .locale
            .map { it.language }
            .distinctUntilChanged()
            .map { updateLoyaltyUC() }
    }
)
