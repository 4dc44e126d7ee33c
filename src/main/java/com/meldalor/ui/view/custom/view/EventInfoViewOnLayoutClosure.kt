/*
 * Pivots the view at its bottom-left corner, so scaling grows from there.
 */
package com.meldalor.ui.view.custom.view

import android.view.View

internal object EventInfoViewOnLayoutClosure : (View) -> Unit {
    override fun invoke(view: View) {
        view.pivotX = 0f
        view.pivotY = view.height.toFloat()
    }
}
