/*
 * Callback interface that receives a view and its new visibility value.
 */
package com.meldalor.core.widget.callback

import android.view.View

interface OnVisibilityChangedListener {

    fun onVisibilityChanged(
        view: View,
        visibility: Int
    )

}
