package com.meldalor.event.ui.holder.eventquote.common

import android.annotation.SuppressLint
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.android.extension.dip
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.data.vo.QuoteVO
import com.meldalor.event.ui.widget.quotelist.table.EventSimpleTableWidget

@EpoxyModelClass(layout = R.layout.widget_event_simple_table)
abstract class EventSimpleTableEpoxyModel : EpoxyModelWithHolder<EventSimpleTableEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: EventSimpleTableVO

    @EpoxyAttribute
    lateinit var onQuoteClickListener: (quote: QuoteVO) -> Unit

    class Holder : KotlinEpoxyHolder() {

        val widget: EventSimpleTableWidget<QuoteVO> by bind(R.id.widget)

        /**
         * The lint check is suppressed for this binding method on purpose.
         */
        @SuppressLint("Recycle")
        override fun bindView(itemView: View) {
            super.bindView(itemView)

            // Clip the item to a rounded rectangle
            itemView.clipToOutline = true
            itemView.outlineProvider = object : ViewOutlineProvider() {

                // The size is read from the view each time, so the rounded rect follows later
                // layout changes; the 6 dip corner radius is converted to pixels.
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(
                        0,
                        0,
                        view.width,
                        view.height,
                        itemView.context.dip(6)
                    )
                }
            }
        }
    }

    override fun bind(holder: Holder) {

        // The listener is set before the state, so any click raised while the state is applied
        // reaches the current handler.
        holder.widget.onQuoteClickListener = onQuoteClickListener
        holder.widget.acceptState(viewObject.state)
        // Alpha is set on every bind, so a recycled view never keeps the opacity of an earlier
        // item.
        holder.widget.alpha = viewObject.alpha
    }
}
