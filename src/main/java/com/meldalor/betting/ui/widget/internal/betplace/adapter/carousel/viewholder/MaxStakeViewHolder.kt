/*
 * Shows the maximum-stake option with a localized title and no icon. The visible title gives the
 * stake text a 2 dp bottom margin, and a tap asks to select that stake along with its input
 * source.
 */
package com.meldalor.betting.ui.widget.internal.betplace.adapter.carousel.viewholder

import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import io.reactivex.functions.Consumer

internal class MaxStakeViewHolder(parent: ViewGroup, uiEventsConsumer: Consumer<InternalBetPlaceUIEvent>) :
        AbstractStakeViewHolder<BetCarouselItemVO.Stake.Max>(parent, uiEventsConsumer) {

    override val bgNormalResId: Int = R.drawable.bg_carousel_item_stake_simple_default
    override val bgSelectedResId: Int = R.drawable.bg_carousel_item_stake_outlined_pressed

    override fun bind(item: BetCarouselItemVO.Stake.Max, payloads: List<Any>) {
        showStake(itemView.context.getString(R.string.stake_input_carousel_max), null, item)
    }

    override fun createOnClickUiEvent(stake: BetCarouselItemVO.Stake.Max): InternalBetPlaceUIEvent {
        // This is only reached through the click listener, which showStake sets only for available
        // items.
        return InternalBetPlaceUIEvent.UpdateStake.SelectStakeOption(stake.stake, stake.inputSource)
    }
}
