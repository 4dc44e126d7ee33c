/*
 * Renders one quote group row in an Epoxy list: the holder finds the widget and enables outline
 * clipping once, then each bind pushes the view object's state, foreground drawable, outline
 * provider and the shared click callback onto it.
 */
package com.meldalor.line.ui.holder.quotegroup

import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.data.vo.QuoteVO
import com.meldalor.line.ui.widget.quote.SingleTitleQuoteGroupWidget

abstract class SingleTitleQuoteGroupEpoxyModel :
    EpoxyModelWithHolder<SingleTitleQuoteGroupEpoxyModel.Holder>() {

    class Holder : KotlinEpoxyHolder() {

        val widget: SingleTitleQuoteGroupWidget<QuoteVO> by bind(R.id.widget)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            widget.clipToOutline = true
        }
    }

    lateinit var onQuoteClickListener: (QuoteVO) -> Unit

    @EpoxyAttribute
    lateinit var viewObject: SingleTitleQuoteGroupVO

    override fun bind(holder: Holder) {
        holder.widget.acceptState(viewObject.state)
        (holder.itemView as FrameLayout).foreground =
            ContextCompat.getDrawable(holder.itemView.context, viewObject.backgroundRes)
        holder.widget.onClickListener = onQuoteClickListener
        // Only replace the outline provider when it actually changed
        if (holder.widget.outlineProvider != viewObject.outline) {
            holder.widget.outlineProvider = viewObject.outline
        }
    }
}
