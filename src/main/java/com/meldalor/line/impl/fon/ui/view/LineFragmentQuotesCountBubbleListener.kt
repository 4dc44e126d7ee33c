package com.meldalor.line.impl.fon.ui.view

import android.view.View
import kotlin.ranges.coerceAtLeast

// Places the quotes count bubble at the anchor's bottom (or the container's height), but never above its minimum Y.
class LineFragmentQuotesCountBubbleListener(
    private val anchorView: View?,
    private val fragment: LineFragment
) : View.OnLayoutChangeListener {
    /**
     * Runs a single time: the listener removes itself first, so later layout passes leave the
     * bubble where it is.
     */
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        val anchorPosition: Int = when (anchorView) {
            // Without an anchor, the container's height is used as the bottom edge.
            null -> fragment.itemsContainer.getHeight()
            else -> anchorView.getBottom()
        }
        // Example: anchor bottom 120 with min Y 200 places the bubble at 200; bottom 340 places it
        // at 340.
        fragment.quotesCountBubble.setY(anchorPosition.coerceAtLeast(fragment.quotesCountBubbleMinY.toInt()).toFloat())
    }
}
