/*
 * Renders one flattened quote row in an Epoxy list. The model carries a view object and a quote
 * click callback, and bind pushes both into the row's FlattenedQuoteWidget, which the holder finds
 * by R.id.widget. The holder also clips each row to rounded corners once, when its view is bound.
 */
package com.meldalor.event.impl.ui.holder.eventquote.common

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.dip
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.event.commons.ui.vo.eventquote.common.FlattenedQuoteVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.widget.quotelist.FlattenedQuoteWidget

abstract class FlattenedQuoteEpoxyModel : EpoxyModelWithHolder<FlattenedQuoteEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: FlattenedQuoteVO

    @EpoxyAttribute
    lateinit var onQuoteClickListener: (Quote) -> Unit

    override fun getDefaultLayout(): Int = R.layout.vh_flattened_quote

    override fun bind(holder: Holder) {
        with(holder) {
            // Both lateinit attributes must be set on the model before bind runs, or reading them
            // throws UninitializedPropertyAccessException.
            widget.onQuoteClickListener = onQuoteClickListener
            widget.acceptState(viewObject.state)
            widget.alpha = viewObject.alpha
        }
    }

    class Holder : KotlinEpoxyHolder() {

        val widget by bind<FlattenedQuoteWidget<Quote>>(R.id.widget)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Clip the item to a rounded rectangle with 6dp corners
            itemView.clipToOutline = true
            itemView.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // The rectangle is built from the view's size each time the outline is
                    // requested, so it follows later size changes.
                    outline.setRoundRect(0, 0, view.width, view.height, itemView.context.dip(6).toFloat())
                }
            }
        }
    }
}
