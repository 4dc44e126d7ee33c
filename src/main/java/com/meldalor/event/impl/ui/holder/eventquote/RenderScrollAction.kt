/*
 * After a diff result arrives, smooth-scrolls the widget so item pos snaps to the top of the list.
 */
package com.meldalor.event.impl.ui.holder.eventquote

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.airbnb.epoxy.DiffResult

internal class RenderScrollAction(
    private val widget: EventPageWidget,
    private val pos: Int
) : (DiffResult) -> Unit {
    override fun invoke(diffResult: DiffResult) {
        // Kept on the widget so its scroll listener can see this scroll running and skip reporting
        // positions.
        widget.scroller = object : LinearSmoothScroller(
            widget.context,
        ) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        // If the layout manager is not a LinearLayoutManager, the scroller is stored but no scroll
        // starts.
        widget.scroller?.targetPosition = pos
        (widget.layoutManager as? LinearLayoutManager)?.startSmoothScroll(widget.scroller)
    }
}
