/*
 * Provides the free-bet variant of the bonus-bet holder. It inherits bind and click handling
 * unchanged and replaces only the two backgrounds.
 */
package com.meldalor.betting.ui.widget.internal.betplace.adapter.carousel.viewholder

import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import io.reactivex.functions.Consumer

internal class FreeBetViewHolder(parent: ViewGroup,
                                 uiEventsConsumer: Consumer<InternalBetPlaceUIEvent>) :
        BaseBonusBetViewHolder<BetCarouselItemVO.Stake.BonusBet.FreeBet>(parent, uiEventsConsumer) {

    /**
     * These values take effect over BaseBonusBetViewHolder's because showStake reads the
     * properties at bind time.
     */
    override val bgNormalResId: Int = R.drawable.bg_carousel_item_free_bet_off
    override val bgSelectedResId: Int = R.drawable.bg_carousel_item_free_bet_on
}
