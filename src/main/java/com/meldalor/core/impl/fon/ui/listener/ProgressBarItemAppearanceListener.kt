/*
 * Calls a callback when the last visible row of a RecyclerView holds a ProgressBarEpoxyModel. The
 * listener registers itself on construction and re-checks on every scroll, and invalidate can also
 * be called directly to check without scrolling.
 */
package com.meldalor.core.impl.fon.ui.listener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import com.meldalor.core.impl.fon.ui.holder.ProgressBarEpoxyModel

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

    /**
     * Returns without acting if the layout manager is not a LinearLayoutManager, no item is
     * visible, or the holder is not an EpoxyViewHolder. While the progress row stays visible, each
     * scroll fires the callback again.
     */
    fun invalidate() {
        val positionOfLastVisibleItem = (recyclerView.layoutManager as? LinearLayoutManager)
            ?.findLastVisibleItemPosition() ?: return
        if (positionOfLastVisibleItem == RecyclerView.NO_POSITION) return
        val epoxyViewHolder =
            recyclerView.findViewHolderForAdapterPosition(positionOfLastVisibleItem) as? EpoxyViewHolder
                ?: return
        if (epoxyViewHolder.model is ProgressBarEpoxyModel) {
            onLoadingItemAppear()
        }
    }
}
