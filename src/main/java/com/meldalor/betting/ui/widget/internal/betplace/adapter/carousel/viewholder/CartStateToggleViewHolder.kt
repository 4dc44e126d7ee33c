/*
 * Holds the cart-state toggle entry of the carousel. Its view comes from a dedicated layout, and
 * the class extends AbstractBetInputCarouselViewHolder directly, so none of the showStake text,
 * background or click logic applies to it.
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

internal class CartStateToggleViewHolder(
        parent: ViewGroup, private val uiEventsConsumer: Consumer<InternalBetPlaceUIEvent>) :
        AbstractBetInputCarouselViewHolder<BetCarouselItemVO.CartStateToggle>(ViewCreator(parent)) {

    override fun bind(item: BetCarouselItemVO.CartStateToggle, payloads: List<Any>) {
        TODO("not implemented")
    }

    /**
     * Follows the stake holders' inflation pattern: parent supplies context and layout params, and
     * RecyclerView attaches the view.
     */
    private class ViewCreator(private val parent: ViewGroup) : IViewCreator {
        override fun createView(): View {
            return LayoutInflater.from(parent.context).inflate(R.layout.vh_bet_carousel_cart_state_toggle, parent, false)
        }
    }
}
