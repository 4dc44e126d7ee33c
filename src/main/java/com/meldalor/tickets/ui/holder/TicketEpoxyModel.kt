/*
 * Shows one ticket card. bind sets the row click listener, then writes the five text fields and
 * fills the circle indicator with an oval drawable. The oval's color comes from the ticket's
 * ColorVO, resolved against the item's context. Holder.bindView runs before any bind and clips the
 * card to a rounded rectangle. Both lateinit attributes must be set before bind.
 */
package com.meldalor.tickets.ui.holder

import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.android.extension.dip
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.util.extensions.setText
import com.google.android.material.textview.MaterialTextView

@EpoxyModelClass
abstract class TicketEpoxyModel : EpoxyModelWithHolder<TicketEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: TicketVO

    @EpoxyAttribute
    lateinit var onClickListener: (item: TicketVO) -> Unit

    override fun bind(holder: Holder) {
        // The lambda reads this model's onClickListener and viewObject when the click happens, not
        // when bind runs.
        holder.itemView.setOnClickListener { onClickListener(viewObject) }

        holder.theme.setText(viewObject.theme)
        holder.type.setText(viewObject.type)
        holder.ticketId.setText(viewObject.ticketId)
        holder.date.setText(viewObject.date)
        holder.time.setText(viewObject.time)
        // Each bind creates a new GradientDrawable. As a result, the indicator color always
        // matches the current ticket.
        holder.circleIndicator.setImageDrawable(
            holder.getDrawable(viewObject.indicatorColor.get(holder.itemView.context))
        )
    }

    class Holder : KotlinEpoxyHolder() {
        val theme: MaterialTextView by bind(R.id.theme)
        val type: MaterialTextView by bind(R.id.type)
        val ticketId: MaterialTextView by bind(R.id.ticket_id)
        val date: MaterialTextView by bind(R.id.date)
        val time: MaterialTextView by bind(R.id.time)
        val circleIndicator: AppCompatImageView by bind(R.id.circle_indicator)

        override fun bindView(itemView: View) {
            super.bindView(itemView)

            // Without clipToOutline, the outline would only shape shadows, and the child views
            // would still draw past the rounded corners.
            itemView.clipToOutline = true
            itemView.outlineProvider = object : ViewOutlineProvider() {

                // The outline uses the view's current width and height, so it follows resizes. The
                // corner radius is context.dip(4) converted to a float.
                override fun getOutline(view: View, outline: Outline) =
                    outline.setRoundRect(0, 0, view.width, view.height, itemView.context.dip(4).toFloat())
            }
        }

        /**
         * The result is a filled oval in the given color int. Inside a square view, it appears as
         * a circle.
         */
        fun getDrawable(color: Int): Drawable = GradientDrawable().apply {
            setColor(color)
            shape = GradientDrawable.OVAL
        }
    }
}
