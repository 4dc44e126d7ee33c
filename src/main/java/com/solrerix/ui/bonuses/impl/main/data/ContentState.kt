/*
 * Groups one screen's content: the reward list, promo-code entry state and nullable bonus banner
 * groups.
 */
package com.solrerix.ui.bonuses.impl.main.data

import com.solrerix.domain.bonuses.model.BonusBanner
import com.solrerix.ui.bonuses.impl.main.data.promocode.EnterPromoCodeState

data class ContentState(
    val itemsState: RewardListState,
    val promoCodeState: EnterPromoCodeState,
    val existingBannerGroups: List<BonusBanner.Group>?
)
