package com.meldalor.event.ui.holder.eventquote.common

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.android.extension.dip
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.data.vo.QuoteVO
import com.meldalor.event.ui.widget.quotelist.FlattenedQuoteWidget

/**
 * No default layout is declared here, so each model instance must be given its layout before it is
 * shown.
 */
@Suppress("EpoxyModelWithoutDefaultLayout")
abstract class FlattenedQuoteEpoxyModel : EpoxyModelWithHolder<FlattenedQuoteEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: FlattenedQuoteVO

    @EpoxyAttribute
    lateinit var onQuoteClickListener: (QuoteVO) -> Unit

    /**
     * The listener is set before the state so items bound by acceptState already carry the current
     * click handler.
     */
    override fun bind(holder: Holder) {
        with(holder) {
            widget.setOnQuoteClickListener(onQuoteClickListener)
            widget.acceptState(viewObject.state)
            widget.alpha = viewObject.alpha
        }
    }

    class Holder : KotlinEpoxyHolder() {

        val widget by bind<FlattenedQuoteWidget<QuoteVO>>(R.id.widget)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Clip the item to a rounded rectangle with 6dp corners
            itemView.clipToOutline = true
            // The outline is computed from the view's current size on each call, so it follows
            // resizes; the 6dp radius is converted to pixels per context density.
            itemView.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, itemView.context.dip(6))
                }
            }
        }
    }
}
