/*
 * Inflates one anchor row, paints it from a TabletLineAnchorVO and reports a click on the row as
 * an AnchorSelected event on the relay handed in by the adapter.
 */
package com.meldalor.line.tablet.ui.adapter.anchor.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.meldalor.R
import com.meldalor.line.tablet.ui.vo.TabletLineUIEvent
import com.meldalor.line.tablet.ui.vo.anchor.TabletLineAnchorVO
import com.meldalor.top.ui.adapter.IViewCreator
import com.jakewharton.rxrelay2.Relay

class TabletAnchorViewHolder(
    parent: ViewGroup,
    private val eventRelay: Relay<TabletLineUIEvent>
) : RecyclerView.ViewHolder(ViewCreator(parent = parent).createView()
) {
    private val image: ImageView = itemView.findViewById(R.id.vh_tablet_line_achor_item_image)
    private val color: View = itemView.findViewById(R.id.vh_tablet_line_anchor_item_color)

    fun bind(vo: TabletLineAnchorVO) {
        // A selected anchor fills the whole row with its own color, while an unselected one falls
        // back to primary_dark; the color strip shows the anchor color in both cases.
        if (vo.isSelected) {
            itemView.setBackgroundColor(vo.color.get(itemView.context))
        } else {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.primary_dark))
        }
        color.setBackgroundColor(vo.color.get(itemView.context))
        vo.image.into(image)
        // The listener is set again on each bind, so a recycled row reports the item it currently
        // shows rather than an earlier one.
        itemView.setOnClickListener { eventRelay.accept(TabletLineUIEvent.AnchorSelected(vo)) }
    }

    class ViewCreator(
        val parent: ViewGroup
    ): IViewCreator {
        override fun createView(): View =
            LayoutInflater.from(parent.context).inflate(R.layout.vh_tablet_line_achor_item, parent, false)
    }
}
