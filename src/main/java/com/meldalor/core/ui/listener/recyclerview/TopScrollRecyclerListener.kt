/*
 * Scroll listener that tells a callback whether the list sits at its top. On each scroll it finds
 * the first fully visible item. Position 0 reports that top scroll is impossible, and any other
 * position reports that it is possible. An unknown position reports nothing.
 */
package com.meldalor.core.ui.listener.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class TopScrollRecyclerListener(
        private val topScrollListener: OnTopScrollListener
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val firstVisibleItemPosition = firstCompletelyVisibleItemPosition(recyclerView)
        if (firstVisibleItemPosition == RecyclerView.NO_POSITION) {
            return
        }

        if (firstVisibleItemPosition == 0) {
            topScrollListener.topScrollImpossible()
        } else {
            topScrollListener.topScrollPossible()
        }
    }

    private fun firstCompletelyVisibleItemPosition(recyclerView: RecyclerView): Int {
        // Any layout manager that is not a LinearLayoutManager, or no layout manager at all,
        // yields NO_POSITION, so onScrolled returns early.
        val layoutManager = (recyclerView.layoutManager as? LinearLayoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.findFirstCompletelyVisibleItemPosition()
    }

    interface OnTopScrollListener {
        fun topScrollImpossible()
        fun topScrollPossible()
    }
}
