/*
 * Calls onLoadingItemAppear whenever the last visible row is bound to a ProgressBarEpoxyModel. The
 * constructor registers the listener itself. Each scroll event re-checks, so the callback can fire
 * many times while that row stays visible. invalidate can also be called directly.
 */
package com.meldalor.core.ui.listener.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import com.meldalor.core.ui.holder.ProgressBarEpoxyModel

class ProgressBarItemAppearanceListener(
    val recyclerView: RecyclerView,
    val onLoadingItemAppear: () -> Unit
) : RecyclerView.OnScrollListener() {

    init {
        recyclerView.addOnScrollListener(this)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        invalidate()
    }

    fun invalidate() {
        val position = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
        // Stops when the layout manager isn't a LinearLayoutManager or when no item is visible
        // (-1).
        if (position == null || position == -1) return

        val epoxyViewHolder = recyclerView.findViewHolderForAdapterPosition(position) as? EpoxyViewHolder
        if (epoxyViewHolder?.model is ProgressBarEpoxyModel) {
            onLoadingItemAppear.invoke()
        }
    }

}
