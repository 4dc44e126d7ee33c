/*
 * Handles a new list of tablet line items by passing it to the fragment's event adapter. When the
 * update callback runs, cached grid spans are reset, and the list scrolls to the payload's event
 * one time only.
 */
package com.meldalor.line.tablet.ui.view

import com.meldalor.core.ui.view.custom.view.RecyclerViewStatefulContainer
import com.meldalor.line.tablet.ui.vo.TabletLineItemsWrapper
import com.meldalor.utils.executeAfterLayout

internal class TabletLineFragmentInitWidgetsInlinedApplyLambda1(
        private val container: RecyclerViewStatefulContainer<TabletLineItemsWrapper>,
        private val fragment: TabletLineFragment
) : (TabletLineItemsWrapper) -> Unit {

    override fun invoke(elements: TabletLineItemsWrapper) {
        fragment.eventAdapter.update(elements.items) {
            // The staggered grid caches which span each item uses, and clearing that cache lets
            // items be placed again for the new data.
            fragment.staggeredGridLayoutManager.invalidateSpanAssignments()
            val eventId = fragment.payload.eventId
            // Scroll to the requested event only once, after the items are laid out
            if (!fragment.isScrolledToEventId && eventId != null) {
                container.recyclerView.executeAfterLayout {
                    // A null index means the event is not in the list, so no scroll happens.
                    fragment.getPositionIndexByEventId(eventId)?.let {
                        fragment.staggeredGridLayoutManager.scrollToPositionWithOffset(it, 0)
                    }
                }
                // The flag is set at once and not inside the deferred block, so later updates
                // never queue another scroll, even when the lookup finds nothing.
                fragment.isScrolledToEventId = true
            }
        }
    }
}
