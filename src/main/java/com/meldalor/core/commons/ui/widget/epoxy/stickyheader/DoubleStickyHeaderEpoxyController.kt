/*
 * Collects header and sub-header positions while the supplied lambda builds models, then answers
 * DoubleStickyHeaderCallbacks queries from those sets. Every build starts from empty sets, so only
 * the latest lambda run counts.
 */
package com.meldalor.core.commons.ui.widget.epoxy.stickyheader

import com.airbnb.epoxy.EpoxyController

class DoubleStickyHeaderEpoxyController() : EpoxyController(), DoubleStickyHeaderCallbacks {
    /**
     * Lambda that builds the models; invoked from [buildModels].
     */
    var callback: DoubleStickyHeaderEpoxyController.() -> Unit = {}

    /**
     * The two sets are independent, so one position can be marked as both; marking a position
     * twice has no effect.
     */
    private val headerPositions = mutableSetOf<Int>()
    private val subHeaderPositions = mutableSetOf<Int>()

    override fun buildModels() {
        // Cleared before the callback runs so that marks from the previous build do not survive a
        // rebuild.
        headerPositions.clear()
        subHeaderPositions.clear()
        callback()
    }

    fun markPositionAsStickyHeader(position: Int) {
        headerPositions.add(position)
    }

    fun markPositionAsStickySubHeader(position: Int) {
        subHeaderPositions.add(position)
    }

    override fun isStickyHeader(position: Int): Boolean = headerPositions.contains(position)
    override fun isStickySubHeader(position: Int): Boolean = subHeaderPositions.contains(position)
}
