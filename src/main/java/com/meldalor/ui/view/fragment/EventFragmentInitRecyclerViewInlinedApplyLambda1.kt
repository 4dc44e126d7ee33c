/*
 * Pushes a new lineup list and its precomputed diff into the fragment's adapter, then in a posted
 * callback handles scrolling on the first load and copies header and initialization flags onto the
 * fragment. The fragment's adapter, subEvent and flags are the shared state it reads and writes.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.vo.LineupItemVO
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer
import com.meldalor.ui.viewmodel.impl.EventViewModel

internal class EventFragmentInitRecyclerViewInlinedApplyLambda1(private val container: RecyclerViewStatefulContainer<*>,
                                           private val fragment: EventFragment,
                                           private val layoutManager: EventFragmentInitRecyclerViewLayoutManagerClosure)
    : ((EventViewModel.DiffWraperWithHeadersInfo<LineupItemVO>) -> Unit) {
    override fun invoke(elements: EventViewModel.DiffWraperWithHeadersInfo<LineupItemVO>) {
        fragment.adapter.update(
                elements.data,
                elements.diffResult)

        // The posted block runs after the current work on the view's message queue, so the adapter
        // update above is already in place when items are searched.
        container.recyclerView.post {
            // On the first data load, scroll to the header of the selected sub-event
            if (!fragment.adapterDataInitialized) {
                val indexToScroll = fragment.adapter.items
                        .indexOfFirst { (it as? LineupItemVO.EventHeaderVO)?.eventId == fragment.subEvent?.id }

                // indexOfFirst gives -1 when no header matches and 0 when the match is the first
                // item; neither scrolls nor collapses, so only a header further down moves the
                // list.
                if (indexToScroll > 0) {
                    container.recyclerView.smoothScrollToPosition(indexToScroll)
                    fragment.collapse()
                }
            }

            fragment.shouldRedrawHeaders = elements.shouldRedrawHeaders
            // Set last, so the first-load branch runs only in the first posted callback.
            fragment.adapterDataInitialized = true
        }
    }
}
