/*
 * Epoxy row for the button that expands or collapses an event's sub-events. The holder styles the
 * icon once, when its view is attached. Bind only installs a click handler that reports the
 * tournament and event ids with the opposite of the current expansion flag, and leaves the actual
 * toggling to the listener.
 */
package com.meldalor.line.impl.fon.ui.holder

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.line.impl.fon.R
import com.meldalor.line.impl.fon.ui.vo.LineCollapseButtonVO

@EpoxyModelClass
abstract class LineCollapseButtonEpoxyModel : EpoxyModelWithHolder<LineCollapseButtonEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: LineCollapseButtonVO

    @EpoxyAttribute
    lateinit var onClickListener: ((tournamentId: Int, eventId: Int, isChecked: Boolean) -> Unit)

    override fun bind(holder: Holder) = with(holder) {
        itemView.setOnClickListener {
            // Sends the requested state, not the current one: with isEventExpanded true the
            // listener gets false, which asks for a collapse.
            onClickListener.invoke(
                viewObject.tournamentID,
                viewObject.eventId,
                !viewObject.isEventExpanded
            )
        }
    }

    class Holder : KotlinEpoxyHolder() {
        override fun bindView(itemView: View) {
            super.bindView(itemView)

            val icon = itemView.findViewById<ImageView>(R.id.icon)

            // Rounded 4dp background, coloured from a theme attribute resolved against this item's
            // context; it is built once per holder, not on every bind.
            icon.background = GradientDrawable().apply {
                setCornerRadius(itemView.dip(4).toFloat())
                setColor(IColorVO.Attribute(R.attr.color_grey_900_80).get(itemView.context))
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.vh_line_collapse_button

}
