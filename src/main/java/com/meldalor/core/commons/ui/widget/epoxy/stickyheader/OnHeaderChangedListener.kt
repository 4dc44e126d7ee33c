/*
 * Receives a Header from the layout manager, which may be null.
 */
package com.meldalor.core.commons.ui.widget.epoxy.stickyheader

interface OnHeaderChangedListener {
    fun onHeaderChanged(header: DoubleStickyHeaderLinearLayoutManager.Header?)
}
