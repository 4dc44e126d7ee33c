/*
 * Holds the make-deposit entry of the carousel with its own layout. It extends
 * AbstractBetInputCarouselViewHolder directly, so stake text, background and click handling from
 * AbstractStakeViewHolder do not apply.
 */
package com.meldalor.betting.ui.widget.internal.betplace.adapter.carousel.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import com.meldalor.top.ui.adapter.IViewCreator
import io.reactivex.functions.Consumer

internal class MakeDepositViewHolder(
        parent: ViewGroup, private val uiEventsConsumer: Consumer<InternalBetPlaceUIEvent>) :
        AbstractBetInputCarouselViewHolder<BetCarouselItemVO.MakeDeposit>(ViewCreator(parent)) {

    override fun bind(item: BetCarouselItemVO.MakeDeposit, payloads: List<Any>) {
    }

    /**
     * Inflates without attaching, which leaves RecyclerView to add the view to parent.
     */
    private class ViewCreator(private val parent: ViewGroup) : IViewCreator {
        override fun createView(): View {
            return LayoutInflater.from(parent.context).inflate(R.layout.vh_bet_carousel_make_deposit, parent, false)
        }
    }
}
