/*
 * Shows the all-in stake option with a localized title and no icon. A tap asks for that stake
 * amount to be selected, along with its input source.
 */
package com.meldalor.betting.ui.widget.internal.betplace.adapter.carousel.viewholder

import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import io.reactivex.functions.Consumer

internal class AllInStakeViewHolder(parent: ViewGroup,
                                    uiEventsConsumer: Consumer<InternalBetPlaceUIEvent>) :
        AbstractStakeViewHolder<BetCarouselItemVO.Stake.AllIn>(parent, uiEventsConsumer) {

    override val bgNormalResId: Int = R.drawable.bg_carousel_item_stake_simple_default
    override val bgSelectedResId: Int = R.drawable.bg_carousel_item_stake_outlined_pressed

    override fun bind(item: BetCarouselItemVO.Stake.AllIn, payloads: List<Any>) {
        // The title is visible here, so showStake gives the stake text a 2 dp bottom margin.
        showStake(itemView.context.getString(R.string.stake_input_carousel_all_in), null, item)
    }

    override fun createOnClickUiEvent(stake: BetCarouselItemVO.Stake.AllIn): InternalBetPlaceUIEvent {
        // The max and favourite holders send this same event type; only the stake and input source
        // carried by the item differ.
        return InternalBetPlaceUIEvent.UpdateStake.SelectStakeOption(stake.stake, stake.inputSource)
    }
}
