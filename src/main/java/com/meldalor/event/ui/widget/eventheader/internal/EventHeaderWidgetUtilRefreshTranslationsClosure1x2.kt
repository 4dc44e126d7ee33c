package com.meldalor.event.ui.widget.eventheader.internal

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.airbnb.epoxy.DiffResult

/**
 * Runs after the translation models are built: notifies the listener and
 * smooth-scrolls to the requested position, snapping it to the start.
 */
internal class EventHeaderWidgetUtilRefreshTranslationsClosure1x2(
    private val closure: EventHeaderWidgetUtilRefreshTranslationsClosure
) : (DiffResult) -> Unit {
    /**
     * The diff result is ignored. The listener runs first, and then any pending scroll request is
     * applied.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") diffResult: DiffResult) {
        closure.onModelBuildFinishedListener()
        closure.state.scrollToPos?.let { position ->
            (closure.recyclerView.layoutManager as? LinearLayoutManager)?.startSmoothScroll(
                object : LinearSmoothScroller(closure.recyclerView.context) {
                    // The target item's top is aligned with the list's top edge, not just scrolled
                    // until it becomes visible.
                    override fun getVerticalSnapPreference() = SNAP_TO_START
                }.apply {
                    targetPosition = position
                }
            )
        }
    }
}
