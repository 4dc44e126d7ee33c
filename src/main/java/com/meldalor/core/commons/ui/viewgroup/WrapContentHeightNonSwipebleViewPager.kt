package com.meldalor.core.commons.ui.viewgroup

import android.content.Context
import android.util.AttributeSet

/**
 * A NonSwipebleViewPager whose wrap_content height is that of its tallest page.
 */
open class WrapContentHeightNonSwipebleViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NonSwipebleViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            var height = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                height = maxOf(height, child.measuredHeight)
            }
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
