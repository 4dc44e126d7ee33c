/*
 * Epoxy model for one market tab. bind passes the current view object and click callback to the
 * holder, which sets the title, reports clicks with the discipline and market ids, and styles the
 * tab as selected or normal.
 */
package com.meldalor.top.ui.holder

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import android.widget.TextView

abstract class TopMarketEpoxyModel :
    EpoxyModelWithHolder<TopMarketEpoxyModel.Holder>() {

    /**
     * Both lateinit properties must be set before Epoxy calls bind, or reading them throws.
     */
    lateinit var onMarketClicked: (disciplineID: Int, marketId: String) -> Unit

    lateinit var viewObject: TopMarketVO

    override fun bind(holder: Holder) {
        holder.bind(viewObject, onMarketClicked)
    }

    class Holder : KotlinEpoxyHolder() {

        private val titleTv: TextView by bind(R.id.market_title_tv)

        fun bind(vo: TopMarketVO, onMarketClicked: (Int, String) -> Unit) {
            titleTv.text = vo.name
            titleTv.setOnClickListener { onMarketClicked(vo.disciplineID, vo.id) }

            // Each branch sets both background and text color, so a recycled view never keeps the
            // previous item's selection style.
            if (vo.isSelected) {
                titleTv.setBackgroundResource(R.drawable.bg_top_market_selected)
                titleTv.setTextColor(ColorVO.Attribute(R.attr.color_100).get(titleTv.context))
            } else {
                titleTv.setBackgroundResource(R.drawable.bg_top_market_normal)
                titleTv.setTextColor(ColorVO.Attribute(R.attr.color_900_a60).get(titleTv.context))
            }
        }
    }
}
