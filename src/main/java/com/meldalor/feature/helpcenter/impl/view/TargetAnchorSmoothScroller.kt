/*
 * Smooth-scrolls a list so that the target item's top lands at the list's top edge.
 */
package com.meldalor.feature.helpcenter.impl.view

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

class TargetAnchorSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = LinearSmoothScroller.SNAP_TO_START
}
