/*
 * Base frame for banners that ignores the parent's measure specs and sizes itself from the screen
 * width. The width is 80% of the display width, and the height is that width divided by 1.8.
 * Tablets, or sizes below the minimum dimens, use those fixed minimums instead. Every non-GONE
 * child is measured to exactly that size.
 */
package com.meldalor.loyalty.ui.widget.internal

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import com.meldalor.R
import org.jetbrains.anko.windowManager

abstract class BaseBannerWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
: FrameLayout(context, attrs, defStyleAttr) {

    private val isTablet = resources.getBoolean(R.bool.is_tablet)
    private val minWidth = resources.getDimensionPixelSize(R.dimen.loyalty_progress_min_width)
    private val minHeight = resources.getDimensionPixelSize(R.dimen.loyalty_progress_min_height)

    /**
     * The metrics are read once at construction, and later measurements reuse them.
     */
    private val displayMetrics = DisplayMetrics().also {
        context.windowManager.defaultDisplay.getMetrics(it)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: a 1080 px display gives width 864 and height 480.
        var (width, height) = displayMetrics.widthPixels.let { (it * 0.8).toInt() }.let { it to (it / 1.8).toInt() }

        // Both dimensions are replaced together, even when only one of them falls below its
        // minimum.
        if (isTablet || width < minWidth || height < minHeight) {
            width = minWidth; height = minHeight
        }

        (0 until childCount)
                .map { getChildAt(it) }
                .filter { it.visibility != View.GONE }
                .forEach { measureChildWithMargins(it, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), 0, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), 0) }

        setMeasuredDimension(width, height)
    }
}
