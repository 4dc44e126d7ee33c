package com.meldalor.core.commons.ui.widget.epoxy.stickyheader

import android.view.View
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * One-shot layout listener: after the next layout it removes itself and, if the manager has a
 * cached scroll position, scrolls to it with the cached offset and then resets the cached state.
 */
internal class CustomStickyHeaderScrollListener(private val stickyHeader: View,
                                                private val manager: CustomStickyHeaderLinearLayoutManager)
    : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removing first keeps this a one-shot listener; the scroll below triggers another layout,
        // which would otherwise call back here again.
        stickyHeader.viewTreeObserver.removeOnGlobalLayoutListener(this)

        if (manager.scrollPosition != RecyclerView.NO_POSITION) {
            manager.scrollToPositionWithOffset(manager.scrollPosition, manager.scrollOffset)
            // Clearing the cached position means a later layout does not scroll there a second
            // time.
            manager.setScrollState(RecyclerView.NO_POSITION, LinearLayoutManager.INVALID_OFFSET)
        }
    }
}
