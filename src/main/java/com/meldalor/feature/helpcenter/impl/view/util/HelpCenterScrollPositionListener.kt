/*
 * Publishes into a MutableLiveData the adapter position now at the top of a scrolled list. For
 * StickyHeaderEpoxyRecyclerView that is the item under the sticky header's bottom edge. For other
 * lists it is the first visible item of a LinearLayoutManager. Unresolved results and repeats are
 * not published.
 */
package com.meldalor.feature.helpcenter.impl.view.util

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.meldalor.core.commons.ui.widget.epoxy.stickyheader.StickyHeaderEpoxyRecyclerView

internal class HelpCenterScrollPositionListener(
    private val scrollPosition: MutableLiveData<Int>
) : RecyclerView.OnScrollListener() {

    /**
     * Starts at -1, which is never published, so the first real position always gets through.
     */
    private var lastKnownScrollPosition: Int = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val scrollPos: Int = when (recyclerView) {
            is StickyHeaderEpoxyRecyclerView -> {
                val layoutManager = recyclerView.layoutManager
                val y = layoutManager?.stickyHeader?.bottom
                val itemCount = recyclerView.adapter?.itemCount

                if (itemCount != null) {
                    if (y != null) {
                        // The !! is reached only when y is non-null, and y came through a safe
                        // call on layoutManager. Example: with the header bottom at 120 and item 5
                        // spanning 100..180, the result is 5.
                        val startPosition = layoutManager!!.findFirstVisibleItemPosition()
                        // First visible item whose bounds contain the sticky header's bottom edge
                        (startPosition until itemCount).firstOrNull { index ->
                            val view = layoutManager.findViewByPosition(index)
                            view != null && view.top <= y && y <= view.bottom
                        } ?: -1
                    } else {
                        // With no sticky header showing, position 0 is reported.
                        0
                    }
                } else {
                    -1
                }
            }

            else -> {
                (recyclerView.layoutManager as LinearLayoutManager)
                    .findFirstVisibleItemPosition()
            }
        }

        // A -1 result means no adapter or no spanning view, and it leaves the LiveData untouched.
        if (scrollPos != -1 && scrollPos != lastKnownScrollPosition) {
            lastKnownScrollPosition = scrollPos
            scrollPosition.value = scrollPos
        }
    }
}
