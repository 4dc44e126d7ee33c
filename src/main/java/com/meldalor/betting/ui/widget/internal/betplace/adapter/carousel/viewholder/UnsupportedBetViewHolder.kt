/*
 * Shows a bonus bet of an unsupported kind through the bonus-bet base holder. It is styled with
 * the same backgrounds as a plain stake chip instead of a dedicated bonus look.
 */
package com.meldalor.betting.ui.widget.internal.betplace.adapter.carousel.viewholder

import android.view.ViewGroup

import com.meldalor.R
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO

import io.reactivex.functions.Consumer

internal class UnsupportedBetViewHolder(
    parent: ViewGroup,
    uiEventsConsumer: Consumer<InternalBetPlaceUIEvent>,
) : BaseBonusBetViewHolder<BetCarouselItemVO.Stake.BonusBet.UnsupportedBet>(
    parent = parent,
    uiEventsConsumer = uiEventsConsumer,
) {

    override val bgNormalResId = R.drawable.bg_carousel_item_stake_simple_default
    override val bgSelectedResId = R.drawable.bg_carousel_item_stake_outlined_pressed
}
