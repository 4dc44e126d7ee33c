/*
 * Rebuilds Epoxy models through a replaceable callback and reports the positions that callback
 * marked as sticky headers.
 */
package com.meldalor.core.ui

import com.airbnb.epoxy.EpoxyController
import java.util.HashSet

class StickyHeaderEpoxyController : EpoxyController() {

    private val stickyHeaderPositions = HashSet<Int>()

    var callback: StickyHeaderEpoxyController.() -> Unit = {}

    override fun buildModels() {
        // Cleared first so positions from an earlier build stop being sticky.
        stickyHeaderPositions.clear()
        callback.invoke(this)
    }

    override fun isStickyHeader(position: Int): Boolean = stickyHeaderPositions.contains(position)

    fun markPositionAsSticky(position: Int) {
        stickyHeaderPositions.add(position)
    }
}
