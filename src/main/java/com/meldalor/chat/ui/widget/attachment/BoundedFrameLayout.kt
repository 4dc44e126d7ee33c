/*
 * Caps its own width at maxWidth while measuring its children with no height limit, so the
 * parent's incoming width and height constraints are both ignored.
 */
package com.meldalor.chat.ui.widget.attachment

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.min

class BoundedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var maxWidth: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children get at most maxWidth; with maxWidth 200 px, a child wanting 300 px is measured
        // at 200, and the default maxWidth of 0 yields zero width.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        setMeasuredDimension(min(maxWidth, measuredWidth), measuredHeight)
    }

}
