/*
 * Toolbar whose onTouchEvent returns false while shouldPassTouches is true, so it stops consuming
 * touches and they fall back to the parent views; otherwise normal Toolbar handling applies.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import androidx.appcompat.widget.Toolbar
import android.util.AttributeSet
import android.view.MotionEvent
import com.meldalor.R

class CustomToolbar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttrs: Int = R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttrs) {

    var shouldPassTouches = false

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (shouldPassTouches) {
            false
        } else {
            super.onTouchEvent(ev)
        }
    }
}
