/*
 * Positions the drawer tooltip once, after the observed view's next layout pass. It reads sizes
 * from the fragment's tooltip and bubble container, then sets the tooltip's y. With an anchor it
 * sits just above it; with no anchor it sits at the container's bottom. The tooltip is never
 * pushed below the container.
 */
package com.meldalor.drawer.impl.ui.view

import android.view.View
import com.solrerix.ui.core.common.ext.dip
import com.meldalor.core.uikit.widgets.speechbubble.SpeechBubbleWidget
import kotlin.ranges.coerceAtMost

class DrawerTooltipLayoutChangeListener(
    private val fragment: DrawerFragment,
    private val anchorView: View?
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Unregistering first makes this placement run for this one layout pass only.
        v.removeOnLayoutChangeListener(this)
        val margin = fragment.requireContext().dip(8)
        // Place the tooltip just above the anchor, or at the bottom of the container when there is none
        val tooltipY = anchorView?.let { anchor ->
            anchor.top - fragment.drawerTooltip.measuredHeight + margin
        } ?: (fragment.frameLayoutWithBubbles.height - fragment.drawerTooltip.height)
        with<SpeechBubbleWidget, Unit>(fragment.drawerTooltip) {
            // Clamp example: container 600, tooltip 100, anchor top 680 and margin 8 give 680 -
            // 100 + 8 = 588, which is capped to 600 - 100 = 500.
            y = tooltipY.coerceAtMost(
                fragment.frameLayoutWithBubbles.height - height
            ).toFloat()
        }
    }
}
