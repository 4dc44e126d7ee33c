/*
 * Epoxy model that draws a quote table as a list item with rounded corners. Its holder finds the
 * table widget in the layout and clips the item's root view to a rounded outline once, when the
 * view is attached to the holder. Each bind then passes the quote click callback, the table state
 * and the opacity from the view object to that widget. Both attributes are lateinit, so they must
 * be set before bind runs or the first access throws.
 */
package com.meldalor.event.impl.ui.holder.eventquote.common

import android.annotation.SuppressLint
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.dip
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.event.commons.ui.vo.eventquote.common.EventSimpleTableVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.widget.quotelist.table.EventSimpleTableWidget

abstract class EventSimpleTableEpoxyModel : EpoxyModelWithHolder<EventSimpleTableEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: EventSimpleTableVO

    @EpoxyAttribute
    lateinit var onQuoteClickListener: (quote: Quote) -> Unit

    override fun getDefaultLayout(): Int = R.layout.vh_event_simple_table

    class Holder : KotlinEpoxyHolder() {

        val widget: EventSimpleTableWidget<Quote> by bind(R.id.widget)

        @SuppressLint("Recycle")
        override fun bindView(itemView: View) {
            super.bindView(itemView)

            // Clip the item to a rounded rectangle
            itemView.clipToOutline = true
            // The outline is built from the view's width and height at the time it is asked for,
            // so it follows the current size.
            itemView.outlineProvider = object : ViewOutlineProvider() {

                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(
                        0,
                        0,
                        view.width,
                        view.height,
                        itemView.context.dip(6).toFloat()
                    )
                }
            }
        }
    }

    override fun bind(holder: Holder) {

        holder.widget.onQuoteClickListener = onQuoteClickListener
        holder.widget.acceptState(viewObject.state)
        // The alpha goes on the whole widget, so it fades every cell of the table at once.
        holder.widget.alpha = viewObject.alpha
    }
}
