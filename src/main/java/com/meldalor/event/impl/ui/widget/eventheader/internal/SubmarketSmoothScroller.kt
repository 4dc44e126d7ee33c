/*
 * Defines a vertical smooth scroller with its own scroll speed and snap rule, used when the
 * submarket anchor list scrolls smoothly to a requested position.
 */
package com.meldalor.event.impl.ui.widget.eventheader.internal

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

internal class SubmarketSmoothScroller(
    context: Context?
) : LinearSmoothScroller(context) {
    // Milliseconds spent per pixel of scrolling
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        60f / displayMetrics.densityDpi

    /**
     * SNAP_TO_ANY moves only as far as needed to show the target fully, aligning to whichever edge
     * is nearer.
     */
    override fun getVerticalSnapPreference(): Int = SNAP_TO_ANY
}
