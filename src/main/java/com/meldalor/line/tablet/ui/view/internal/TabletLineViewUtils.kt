/*
 * Helpers for the tablet line views: one turns a score pair into text, and one fills a filter chip
 * group from line filter tabs or hides the group when there are no tabs.
 */
package com.meldalor.line.tablet.ui.view.internal

import android.content.Context
import android.view.View

import androidx.core.util.Pair

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.data.FilterItem
import com.meldalor.core.ui.widget.FilterGroupWidget
import com.meldalor.line.ui.filter.LineFilterFactory

object TabletLineViewUtils {

    private fun mapFilterTabsToFilterItems(context: Context, items: List<LineFilterFactory.Data>): List<FilterItem<LineFilterFactory.Data>> =
        items.mapTo(ArrayList(items.size)) { FilterItem(context.getString(it.nameResId), R.layout.v_filter_chip_white, it) }

    /**
     * Pair(2, 1) gives "2:1".
     */
    fun formatScore(scorePair: Pair<Int, Int>): String = "${scorePair.first}:${scorePair.second}"

    fun adjustStateFilterGroup(
        tabs: List<LineFilterFactory.Data>,
        filterGroupWidget: FilterGroupWidget<LineFilterFactory.Data>
    ) {
        // With no tabs the group is set to GONE, so it takes no layout space, and its old items
        // are left as they were; otherwise it is made visible and its items are replaced.
        if (tabs.isNotEmpty()) {
            filterGroupWidget.apply {
                if (!isVisible) visibility = View.VISIBLE
                assignFilterItems(mapFilterTabsToFilterItems(context, tabs))
            }
        } else {
            if (!filterGroupWidget.isGone) filterGroupWidget.visibility = View.GONE
        }
    }
}
