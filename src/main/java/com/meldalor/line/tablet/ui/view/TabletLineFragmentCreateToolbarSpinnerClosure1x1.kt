/*
 * Handles toolbar spinner selections by doing nothing, so any chosen item is dropped.
 */
package com.meldalor.line.tablet.ui.view

import com.meldalor.ui.view.custom.view.LiveSpinner

internal object TabletLineFragmentCreateToolbarSpinnerClosure1x1 : (LiveSpinner.ItemType) -> Unit {

    override fun invoke(item: LiveSpinner.ItemType) {
        // Selected item is ignored.
    }
}
