/*
 * Defines the base for carousel view holders: an IViewCreator passed in builds the view, and bind
 * gets a typed item plus RecyclerView payloads.
 */
package com.meldalor.betting.ui.widget.internal.betplace.adapter.carousel.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import com.meldalor.top.ui.adapter.IViewCreator

abstract class AbstractBetInputCarouselViewHolder<VO : BetCarouselItemVO>(viewCreator: IViewCreator) :
        RecyclerView.ViewHolder(viewCreator.createView()) {

    abstract fun bind(item: VO, payloads: List<Any>)
}
