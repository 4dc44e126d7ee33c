/*
 * Receives each ContentState and spreads it over the view model: the items state and promo-code
 * state go to their emitters in that order, then existingBannerGroups is overwritten.
 */
package com.solrerix.ui.bonuses.impl.main

import com.solrerix.ui.bonuses.impl.main.data.ContentState
import kotlinx.coroutines.flow.FlowCollector

internal class ContentStateCollector(
    private val model: BonusesViewModel,
) : FlowCollector<ContentState> {
    override suspend fun emit(contentState: ContentState): Unit =
        with(model) {
            rewardsState.emit(contentState.itemsState)
            enterPromoCodeState.emit(contentState.promoCodeState)
            existingBannerGroups = contentState.existingBannerGroups
        }
}
