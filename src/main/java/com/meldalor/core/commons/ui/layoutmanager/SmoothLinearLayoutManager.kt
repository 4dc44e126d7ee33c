/*
 * Lets a linear list smooth-scroll to a position at a chosen speed. Each smoothScrollToPosition
 * call builds a fresh scroller that targets the position. That scroller asks this layout manager
 * for the scroll direction and turns millisecondsPerInch into a time per pixel.
 */
package com.meldalor.core.commons.ui.layoutmanager

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/** Simple [LinearLayoutManager] subclass that allows modifying scroll speed. */
open class SmoothLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    private val millisecondsPerInch: Float = MILLISECONDS_PER_INCH_DEFAULT
) : LinearLayoutManager(context, orientation, reverseLayout) {

    private inner class CustomSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        /**
         * The speed is cached per scroller instance, so the division runs once per scroll.
         */
        private var speedPerPixel: Float? = null

        /**
         * Vertical scrolls stop with the target's top edge at the list's top.
         */
        override fun getVerticalSnapPreference() = SNAP_TO_START

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? =
            this@SmoothLinearLayoutManager.computeScrollVectorForPosition(targetPosition)

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            val speed = speedPerPixel
            return if (speed != null) {
                speed
            } else {
                // This is milliseconds per pixel. For example, 25 ms per inch at 420 dpi gives
                // about 0.06 ms per pixel, so a larger millisecondsPerInch scrolls slower.
                val computedSpeed = millisecondsPerInch / displayMetrics.densityDpi
                speedPerPixel = computedSpeed
                computedSpeed
            }
        }
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        val linearSmoothScroller = CustomSmoothScroller(recyclerView.context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    companion object {
        private const val MILLISECONDS_PER_INCH_DEFAULT = 25f
    }
}
