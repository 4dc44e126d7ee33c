/*
 * Caps a RecyclerView's measured height at an optional maximum and reports its scroll edges
 * through ICustomNestedScrollableView. It answers true for pushing the parent up and false for
 * pushing it down. Once setMaxHeight is called, every later measure pass clamps the parent's
 * height spec to that value.
 */
package com.meldalor.core.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min

open class CustomNestedRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs), ICustomNestedScrollableView {

    override fun canPushParentScrollViewUp(): Boolean = true
    override fun canPushParentScrollViewDown(): Boolean = false

    /**
     * Null means no cap, and onMeasure then passes the parent's height spec through unchanged.
     */
    private var maxHeight: Int? = null

    fun setMaxHeight(height: Int) {
        maxHeight = height
        // requestLayout makes the new cap take effect on the next measure pass.
        invalidate()
        requestLayout()
    }

    /**
     * The view counts as at the top when it cannot scroll any further upward (-1), and at the
     * bottom when it cannot scroll downward (1).
     */
    override fun isScrolledToTop(): Boolean = !canScrollVertically(-1)

    override fun isScrolledToBottom(): Boolean = !canScrollVertically(1)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val newHeightMeasureSpec = maxHeight?.let { maxHeightValue ->
            val specSize = MeasureSpec.getSize(heightMeasureSpec)
            val specMode = MeasureSpec.getMode(heightMeasureSpec)
            // The mode is kept and the size is clamped; for example, cap 300 with AT_MOST 500
            // gives AT_MOST 300.
            when (specMode) {
                MeasureSpec.EXACTLY -> MeasureSpec.makeMeasureSpec(min(specSize, maxHeightValue), MeasureSpec.EXACTLY)
                MeasureSpec.AT_MOST -> MeasureSpec.makeMeasureSpec(min(specSize, maxHeightValue), MeasureSpec.AT_MOST)
                // With no parent limit, AT_MOST at the cap lets the list wrap short content yet
                // never grow past the cap.
                MeasureSpec.UNSPECIFIED -> MeasureSpec.makeMeasureSpec(maxHeightValue, MeasureSpec.AT_MOST)
                else -> MeasureSpec.makeMeasureSpec(min(specSize, maxHeightValue), MeasureSpec.EXACTLY)
            }
        } ?: heightMeasureSpec
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }
}
