/*
 * Vertical list layout manager for the event screen that, after items update, schedules one
 * delayed redraw of item decorations when the fragment has flagged headers, and turns off
 * predictive item animations.
 */
package com.meldalor.ui.view.fragment

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.meldalor.core.commons.ui.layoutmanager.SmoothLinearLayoutManager

class EventFragmentInitRecyclerViewLayoutManagerClosure internal constructor(
    private val fragment: EventFragment,
    context: Context,
) : SmoothLinearLayoutManager(context) {

    override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsUpdated(recyclerView!!, positionStart, itemCount)

        // The flag is cleared at once, so further updates do not schedule more redraws until it is
        // set again.
        if (fragment.shouldRedrawHeaders) {
            // Decorations are invalidated 500 ms later, not immediately.
            recyclerView?.postDelayed({ recyclerView.invalidateItemDecorations() }, 500)
            fragment.shouldRedrawHeaders = false
        }

    }

    /**
     * With false, the RecyclerView skips the pre-layout pass that predictive animations need.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
