/*
 * Shows the share chip of the carousel from its own inflated layout. On tap, it sends a
 * share-coupon event carrying the item's params to the UI event consumer.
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

internal class ShareViewHolder(
    parent: ViewGroup,
    private val uiEventsConsumer: Consumer<InternalBetPlaceUIEvent>,
) : AbstractBetInputCarouselViewHolder<BetCarouselItemVO.Share>(
    viewCreator = ViewCreator(parent),
) {

    override fun bind(item: BetCarouselItemVO.Share, payloads: List<Any>) {
        // The listener is replaced on every bind, so a recycled holder shares the params of the
        // item it now shows.
        itemView.setOnClickListener {
            uiEventsConsumer.accept(InternalBetPlaceUIEvent.ShareCoupon(item.params))
        }
    }

    private class ViewCreator(private val parent: ViewGroup) : IViewCreator {

        /**
         * Passing the parent with attachToRoot false resolves layout params without adding the
         * view to the parent.
         */
        override fun createView(): View = LayoutInflater.from(parent.context)
            .inflate(R.layout.vh_bet_carousel_share, parent, false)
    }
}
