/*
 * Binds a section header row. bind sets the title text and resolves the item's background color
 * against the view's context. ViewCreator inflates the header layout without attaching it to the
 * parent.
 */
package com.meldalor.line.tablet.ui.adapter.eventadapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.meldalor.R
import com.meldalor.line.tablet.ui.vo.TabletLineItemVO.HeaderItem
import com.meldalor.top.ui.adapter.IViewCreator

class TabletHeaderViewHolder(parent: ViewGroup) : BaseViewHolder<HeaderItem>(ViewCreator(parent)) {

    private val title = itemView.findViewById<TextView>(R.id.titleTextView)

    override fun bind(vo: HeaderItem, payload: List<Any>) {
        super.bind(vo, payload)
        title.text = vo.title
        // The background color is resolved at bind time, so it follows the context of the current
        // view.
        title.setBackgroundColor(vo.backgroundColor.get(title.context))
    }

    class ViewCreator(val parent: ViewGroup) : IViewCreator {
        override fun createView(): View {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_tablet_line_event_header, parent, false)
        }
    }
}
