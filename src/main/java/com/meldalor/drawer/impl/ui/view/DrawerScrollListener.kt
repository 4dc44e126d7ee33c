/*
 * Keeps the drawer's floating overlays in step with list scrolling: on each scroll event it
 * repositions the tooltip and may hide the total bets profit bubble.
 */
package com.meldalor.drawer.impl.ui.view

import androidx.recyclerview.widget.RecyclerView
import com.solrerix.ui.core.common.ext.isVisible

internal class DrawerScrollListener(private val fragment: DrawerFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Both checks run on every scroll event, so each update is skipped while its view is not
        // visible.
        if (fragment.drawerTooltip.isVisible) {
            fragment.updateDrawerTooltip()
        }
        if (fragment.drawerTotalBetsProfitBubble.isVisible) {
            fragment.tryToHideTotalBetsProfitBubble()
        }
    }
}
