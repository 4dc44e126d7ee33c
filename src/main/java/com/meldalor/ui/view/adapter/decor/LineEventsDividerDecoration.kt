package com.meldalor.ui.view.adapter.decor

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.meldalor.R
import com.meldalor.core.ui.view.adapter.decor.StickyAdapter

/**
 * Divides the events of the line: a divider below each row that is no sticky header and is not
 * followed by one, so that the tournaments' headers stand apart without lines.
 */
class LineEventsDividerDecoration(context: Context) : HorizontalDividerDecoration(context, R.drawable.divider_line_events) {

    override fun hasDivider(parent: RecyclerView, position: Int, state: RecyclerView.State): Boolean {
        if (!super.hasDivider(parent, position, state)) return false
        val adapter = parent.adapter ?: return false
        val sticky = adapter as? StickyAdapter ?: return true
        return !sticky.isStickyHeader(adapter.getItemViewType(position)) &&
                !sticky.isStickyHeader(adapter.getItemViewType(position + 1))
    }
}
