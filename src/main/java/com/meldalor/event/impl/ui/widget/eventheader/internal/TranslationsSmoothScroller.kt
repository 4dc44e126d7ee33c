/*
 * Defines a smooth scroller for the translation list whose only change is the vertical snap rule.
 */
package com.meldalor.event.impl.ui.widget.eventheader.internal

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

internal class TranslationsSmoothScroller(
    context: Context?
) : LinearSmoothScroller(context) {
    /**
     * Returns -1, the SNAP_TO_START value, so the target item's top lines up with the list's top
     * edge.
     */
    override fun getVerticalSnapPreference(): Int = TARGET_SNAP_TO_START_MAX_DECELERATION
}
