/*
 * Builds models through a replaceable lambda. Only the positions that lambda marked during the
 * latest build count as sticky headers.
 */
package com.meldalor.core.commons.ui.widget.epoxy.stickyheader

import com.airbnb.epoxy.EpoxyController

class StickyHeaderEpoxyController() : EpoxyController() {
    /**
     * Lambda that builds the models; invoked from [buildModels].
     */
    var callback: StickyHeaderEpoxyController.() -> Unit = {}

    private val stickyHeaderPositions: MutableSet<Int> = hashSetOf()

    override fun buildModels() {
        // Reset first so a position marked in an earlier build is no longer sticky after a
        // rebuild.
        stickyHeaderPositions.clear()
        callback.invoke(this)
    }

    fun markPositionAsSticky(position: Int) {
        stickyHeaderPositions.add(position)
    }

    override fun isStickyHeader(position: Int): Boolean {
        return stickyHeaderPositions.contains(position)
    }
}
