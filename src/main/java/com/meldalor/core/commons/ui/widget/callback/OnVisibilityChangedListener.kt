/*
 * Callback that receives a view together with its new visibility value.
 */
package com.meldalor.core.commons.ui.widget.callback

import android.view.View

fun interface OnVisibilityChangedListener {
    fun onVisibilityChanged(view: View, visibility: Int)
}
