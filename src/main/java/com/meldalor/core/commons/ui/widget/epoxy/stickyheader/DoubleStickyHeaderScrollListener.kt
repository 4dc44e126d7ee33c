/*
 * Runs once after the next global layout. It applies any scroll position and offset the layout
 * manager holds pending, then clears them.
 */
package com.meldalor.core.commons.ui.widget.epoxy.stickyheader

import android.view.View
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.RecyclerView

internal class DoubleStickyHeaderScrollListener(private val stickyHeader: View,
                                              private val manager: DoubleStickyHeaderLinearLayoutManager)
    : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removed before anything else so later layouts do not call it again.
        stickyHeader.viewTreeObserver.removeOnGlobalLayoutListener(this)

        if (manager.scrollPosition != RecyclerView.NO_POSITION) {
            manager.scrollToPositionWithOffset(manager.scrollPosition, manager.scrollOffset)
            // Resets the pending state to NO_POSITION and INVALID_OFFSET, so a later check against
            // NO_POSITION skips the scroll.
            manager.setScrollState(RecyclerView.NO_POSITION, androidx.recyclerview.widget.LinearLayoutManager.INVALID_OFFSET)
        }
    }
}
