/*
 * Shows a risk-free bonus bet in the carousel by reusing the bonus-bet base holder. It only
 * supplies its own pair of drawables for the normal and selected backgrounds.
 */
package com.meldalor.betting.ui.widget.internal.betplace.adapter.carousel.viewholder

import android.view.ViewGroup

import com.meldalor.R
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO

import io.reactivex.functions.Consumer

internal class RiskFreeBetViewHolder(
    parent: ViewGroup,
    uiEventsConsumer: Consumer<InternalBetPlaceUIEvent>,
) : BaseBonusBetViewHolder<BetCarouselItemVO.Stake.BonusBet.RiskFreeBet>(
    parent = parent,
    uiEventsConsumer = uiEventsConsumer,
) {

    /**
     * The off/on drawables give this chip a look distinct from plain stake chips.
     */
    override val bgNormalResId = R.drawable.bg_carousel_item_risk_free_bet_off
    override val bgSelectedResId = R.drawable.bg_carousel_item_risk_free_bet_on
}
