/*
 * Renders the minimum-stake chip of the bet carousel with a fixed localized label. It supplies a
 * stake-option selection event built from the item's own stake and input source.
 */
package com.meldalor.betting.ui.widget.internal.betplace.adapter.carousel.viewholder

import android.view.ViewGroup

import com.meldalor.R
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO

import io.reactivex.functions.Consumer

internal class MinStakeViewHolder(
    parent: ViewGroup,
    uiEventsConsumer: Consumer<InternalBetPlaceUIEvent>,
) : AbstractStakeViewHolder<BetCarouselItemVO.Stake.Min>(
    parent = parent,
    uiEventsConsumer = uiEventsConsumer,
) {

    override val bgNormalResId = R.drawable.bg_carousel_item_stake_simple_default
    override val bgSelectedResId = R.drawable.bg_carousel_item_stake_outlined_pressed

    override fun bind(item: BetCarouselItemVO.Stake.Min, payloads: List<Any>) {
        showStake(itemView.context.getString(R.string.stake_input_carousel_min), null, item)
    }

    override fun createOnClickUiEvent(stake: BetCarouselItemVO.Stake.Min): InternalBetPlaceUIEvent {
        // The amount comes from the item rather than being worked out here, so the chip reports
        // whatever minimum the model holds.
        return InternalBetPlaceUIEvent.UpdateStake.SelectStakeOption(stake.stake, stake.inputSource)
    }
}
