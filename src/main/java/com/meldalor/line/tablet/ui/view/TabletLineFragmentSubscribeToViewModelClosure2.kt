/*
 * Applies an anchor update by giving the new items to the anchor adapter and then scrolling the
 * anchor list or checking its state again.
 */
package com.meldalor.line.tablet.ui.view

import androidx.lifecycle.Observer
import com.meldalor.line.tablet.ui.vo.anchor.TabletAnchorDataBundle

internal class TabletLineFragmentSubscribeToViewModelClosure2(
        private val fragment: TabletLineFragment
) : Observer<TabletAnchorDataBundle> {

    override fun onChanged(bundle: TabletAnchorDataBundle) {
        fragment.anchorAdapter.update(bundle.items)
        // Scroll only if needed
        if (bundle.scrollPosition != DONT_SWITCH) {
            // The scroll is posted, so it runs on a later main-thread pass, after this update has
            // returned.
            fragment.anchorRecycler.post {
                fragment.anchorRecycler.smoothScrollToPosition(bundle.scrollPosition)
            }
        } else {
            // With no target, anchor state is checked again 200 ms later, posted on the event
            // list's view.
            fragment.eventRecycler.recyclerView.postDelayed({
                fragment.invalidateAnchorState()
            }, 200)
        }
    }

    private companion object {

        private const val DONT_SWITCH = -1
    }
}
