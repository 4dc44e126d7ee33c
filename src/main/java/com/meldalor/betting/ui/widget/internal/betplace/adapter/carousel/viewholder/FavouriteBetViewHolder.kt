/*
 * Shows a favourite stake amount with neither title nor icon. Only the formatted stake appears,
 * with a zero bottom margin, and a tap selects that amount with its input source.
 */
package com.meldalor.betting.ui.widget.internal.betplace.adapter.carousel.viewholder

import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import io.reactivex.functions.Consumer

internal class FavouriteBetViewHolder(parent: ViewGroup,
                                      uiEventsConsumer: Consumer<InternalBetPlaceUIEvent>)
    : AbstractStakeViewHolder<BetCarouselItemVO.Stake.Favourite>(parent, uiEventsConsumer) {

    /**
     * Unlike the max and all-in holders, the idle background is also an outlined drawable.
     */
    override val bgNormalResId: Int = R.drawable.bg_carousel_item_stake_outlined_default
    override val bgSelectedResId: Int = R.drawable.bg_carousel_item_stake_outlined_pressed

    override fun bind(item: BetCarouselItemVO.Stake.Favourite, payloads: List<Any>) {
        showStake(null, null, item)
    }

    override fun createOnClickUiEvent(stake: BetCarouselItemVO.Stake.Favourite): InternalBetPlaceUIEvent {
        // This is only invoked from the click listener, which exists only while the item is
        // available.
        return InternalBetPlaceUIEvent.UpdateStake.SelectStakeOption(stake.stake, stake.inputSource)
    }
}
