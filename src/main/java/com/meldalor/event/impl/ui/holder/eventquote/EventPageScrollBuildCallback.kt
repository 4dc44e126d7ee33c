package com.meldalor.event.impl.ui.holder.eventquote

import androidx.recyclerview.widget.LinearSmoothScroller
import com.airbnb.epoxy.DiffResult

/**
 * Run once the next model build is laid out: smoothly scrolls the page so that the row at
 * position comes to the top. The scroller is kept on the widget, whose scroll listener reads it.
 */
internal class EventPageScrollBuildCallback(
    private val widget: EventPageWidget,
    private val position: Int
) : (DiffResult) -> Unit {
    override fun invoke(result: DiffResult) {
        val scroller = object : LinearSmoothScroller(widget.context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        scroller.targetPosition = position
        widget.scroller = scroller
        widget.layoutManager?.startSmoothScroll(scroller)
    }
}
