/*
 * Shares bind and click handling across bonus-bet items. Bind shows the free-bet icon with no
 * title, and a tap sends the item's bonusBet in a SelectBonusBet event instead of a stake update.
 */
package com.meldalor.betting.ui.widget.internal.betplace.adapter.carousel.viewholder

import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import io.reactivex.functions.Consumer

internal abstract class BaseBonusBetViewHolder<BB : BetCarouselItemVO.Stake.BonusBet>(
        parent: ViewGroup,
        uiEventsConsumer: Consumer<InternalBetPlaceUIEvent>) :
        AbstractStakeViewHolder<BB>(parent, uiEventsConsumer) {

    /**
     * Subclasses may override these drawables, as FreeBetViewHolder does.
     */
    override val bgNormalResId: Int = R.drawable.bg_carousel_item_stake_simple_default
    override val bgSelectedResId: Int = R.drawable.bg_carousel_item_stake_outlined_pressed

    override fun bind(item: BB, payloads: List<Any>) {
        showStake(null, R.drawable.ic_free_bet_2, item)
    }

    override fun createOnClickUiEvent(stake: BB): InternalBetPlaceUIEvent {
        return InternalBetPlaceUIEvent.SelectBonusBet(stake.bonusBet)
    }
}
