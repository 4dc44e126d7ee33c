/*
 * Lets layout code ask whether a position is a header or sub-header.
 */
package com.meldalor.core.commons.ui.widget.epoxy.stickyheader

interface DoubleStickyHeaderCallbacks {
    fun isStickyHeader(position: Int): Boolean
    fun isStickySubHeader(position: Int): Boolean
}
