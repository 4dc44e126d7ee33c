/*
 * Tracks which list item counts as current while the user scrolls and publishes its adapter
 * position to the given LiveData. In a sticky-header list, the current item is the first one, from
 * the first visible position on, whose view spans the sticky header's bottom edge. In any other
 * list it is the first visible item. A position is posted only when it is valid and differs from
 * the last one posted.
 */
package com.meldalor.helpcenter.ui.view.util

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldalor.core.ui.StickyHeaderEpoxyRecyclerView

class HelpCenterViewUtilSetupRecyclerViewClosure(private val scrollPosition: MutableLiveData<Int>) :
    RecyclerView.OnScrollListener() {

    /**
     * Starts as NO_POSITION, so the first valid position found after attaching is always posted.
     */
    private var lastKnownScrollPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Example: with the header bottom at 120 px and item 4 laid out from 100 to 180 px, the
        // result is 4. Other lists must use a LinearLayoutManager, because the else branch casts
        // to it.
        val centerPosition = if (recyclerView is StickyHeaderEpoxyRecyclerView) {
            val layoutManager = recyclerView.layoutManager
            val stickyHeaderHeight = layoutManager?.getStickyHeader()?.bottom
            if (layoutManager == null || stickyHeaderHeight == null) {
                RecyclerView.NO_POSITION
            } else {
                val adapterItemCount = recyclerView.adapter?.itemCount

                if (adapterItemCount == null) {
                    RecyclerView.NO_POSITION
                } else {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // The upper bound is the item count, not the last visible index; views that
                    // are not laid out return null from findViewByPosition and are skipped.
                    // Ищем элемент, который находится под нижней границей липкого заголовка
                    (firstVisibleItemPosition until adapterItemCount)
                        .firstOrNull { position ->
                            val view = layoutManager.findViewByPosition(position)
                            // Both ends are inclusive: if item 3 ends and item 4 starts exactly at
                            // the header bottom, item 3 wins because firstOrNull stops at the
                            // first match.
                            view != null && view.top <= stickyHeaderHeight && stickyHeaderHeight <= view.bottom
                        } ?: RecyclerView.NO_POSITION
                }
            }
        } else {
            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        }

        // Scrolling within one item gives the same position again, which is dropped here so
        // observers fire once per change.
        if (
            centerPosition != RecyclerView.NO_POSITION
            && centerPosition != lastKnownScrollPosition
        ) {
            lastKnownScrollPosition = centerPosition
            scrollPosition.value = centerPosition
        }
    }
}
