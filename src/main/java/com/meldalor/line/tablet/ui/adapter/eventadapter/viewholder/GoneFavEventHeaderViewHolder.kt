/*
 * Holder for the header row above favourite events that are gone. Its nested ViewCreator inflates
 * the header layout, and the base ViewHolder constructor receives that view. Binding only stores
 * the item through the base bind.
 */
package com.meldalor.line.tablet.ui.adapter.eventadapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.meldalor.R
import com.meldalor.line.tablet.ui.vo.TabletLineItemVO
import com.meldalor.top.ui.adapter.IViewCreator

class GoneFavEventHeaderViewHolder(parent: ViewGroup) : BaseViewHolder<TabletLineItemVO.GoneFavoriteEventHeader>(ViewCreator(parent)) {

    private val title: TextView = itemView.findViewById(R.id.teamTitle)

    override fun bind(vo: TabletLineItemVO.GoneFavoriteEventHeader, payload: List<Any>) {
        super.bind(vo, payload)
    }

    class ViewCreator(val parent: ViewGroup) : IViewCreator {

        override fun createView(): View {

            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_tablet_line_favorite_event_header, parent, false)

            return view

        }
    }
}
