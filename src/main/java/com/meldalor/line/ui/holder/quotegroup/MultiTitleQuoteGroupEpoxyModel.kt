/*
 * Binds one multi-title quote group row. The model pushes the view object's state into the widget,
 * sets the row's foreground drawable and the quote click listener, and applies the outline
 * provider. The holder turns on outline clipping once, when the view is first bound, so any
 * outline later set in bind clips the widget's content.
 */
package com.meldalor.line.ui.holder.quotegroup

import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.data.vo.QuoteVO
import com.meldalor.line.ui.widget.quote.MultiTitleQuoteGroupWidget

@EpoxyModelClass(layout = R.layout.vh_multi_title_quote_group)
abstract class MultiTitleQuoteGroupEpoxyModel : EpoxyModelWithHolder<MultiTitleQuoteGroupEpoxyModel.Holder>() {

    /**
     * Included in the model hash, so a changed view object alone counts as a model
     * change for diffing.
     */
    @EpoxyAttribute
    lateinit var viewObject: MultiTitleQuoteGroupVO

    @EpoxyAttribute
    lateinit var onQuoteClickListener: (QuoteVO) -> Unit

    override fun bind(holder: Holder) {
        holder.widget.acceptState(viewObject.state)
        (holder.itemView as FrameLayout).foreground =
            ContextCompat.getDrawable(holder.itemView.context, viewObject.backgroundRes)

        holder.widget.onClickListener = onQuoteClickListener

        // The provider is assigned only when it differs from the current one, which avoids an
        // extra outline invalidation on rebinds.
        if (holder.widget.outlineProvider != viewObject.outline) {
            holder.widget.outlineProvider = viewObject.outline
        }
    }

    class Holder : KotlinEpoxyHolder() {

        val widget by bind<MultiTitleQuoteGroupWidget<QuoteVO>>(R.id.widget)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            widget.clipToOutline = true
        }
    }
}
