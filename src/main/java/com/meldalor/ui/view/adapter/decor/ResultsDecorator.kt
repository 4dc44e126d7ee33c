package com.meldalor.ui.view.adapter.decor

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.meldalor.R
import com.meldalor.core.ui.view.adapter.decor.StickyAdapter

/**
 * Divides the results of a day: a divider below each result row; the sticky headers of the
 * disciplines and tournaments take none.
 */
class ResultsDecorator(context: Context) : HorizontalDividerDecoration(context, R.drawable.divider_line_disciplines) {

    override fun hasDivider(parent: RecyclerView, position: Int, state: RecyclerView.State): Boolean {
        if (!super.hasDivider(parent, position, state)) return false
        val adapter = parent.adapter ?: return false
        val sticky = adapter as? StickyAdapter ?: return true
        return !sticky.isStickyHeader(adapter.getItemViewType(position))
    }
}
