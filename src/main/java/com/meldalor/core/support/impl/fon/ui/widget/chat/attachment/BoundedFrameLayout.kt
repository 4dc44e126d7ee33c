/*
 * Measures children at most maxWidth wide and of any height, ignoring the parent's specs;
 * assigning maxWidth runs layout again.
 */
package com.meldalor.core.support.impl.fon.ui.widget.chat.attachment

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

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
        // At the default maxWidth of 0 the layout measures 0 wide.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )

        setMeasuredDimension(minOf(maxWidth, measuredWidth), measuredHeight)
    }

}
