/*
 * Defines a smooth scroller for the tab list that only changes the vertical snap rule.
 */
package com.meldalor.event.impl.ui.widget.eventheader.internal

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

internal class TabsSmoothScroller(
    context: Context?
) : LinearSmoothScroller(context) {
    /**
     * SNAP_TO_ANY stops as soon as the target tab is fully visible.
     */
    override fun getVerticalSnapPreference(): Int = SNAP_TO_ANY
}
