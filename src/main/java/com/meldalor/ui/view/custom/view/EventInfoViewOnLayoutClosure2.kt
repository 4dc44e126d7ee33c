/*
 * Pivots the view at its top-left corner for scaling and rotation.
 */
package com.meldalor.ui.view.custom.view

import android.view.View

internal object EventInfoViewOnLayoutClosure2 : (View) -> Unit {
    override fun invoke(view: View) {
        view.pivotX = 0f
        view.pivotY = 0f
    }
}
