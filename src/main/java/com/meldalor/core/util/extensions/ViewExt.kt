/*
 * Shows a given ViewFlipper child, throwing when it is not a direct child and skipping the
 * assignment when it is already displayed.
 */
package com.meldalor.core.util.extensions

import android.view.View
import android.widget.ViewFlipper

fun ViewFlipper.setDisplayedChild(view: View) {
    val index = indexOfChild(view)
    if (index == -1) {
        throw IllegalArgumentException("View is not a child of a ViewFlipper")
    }

    if (displayedChild != index) {
        displayedChild = index
    }
}
