/*
 * Draws the rail under the category titles: one divider per category, the first at earWidthPx and
 * the rest spaced by the distance between the centres of neighbouring category containers.
 * updateCategories derives the section widths and their cumulative X positions, which drive
 * measuring, drawing and getTrackPoint. getTrackPoint maps an X position either to one category
 * exactly or to a fraction of the way between two neighbours. The callback must be set before
 * layout, because every layout calls onTrackLaidOut.
 */
package com.meldalor.core.uikit.widgets.categoryslidepicker.internal.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.solrerix.ui.core.common.ext.dip
import com.meldalor.core.uikit.widgets.categoryslidepicker.internal.data.CategoryData
import com.meldalor.core.uikit.widgets.categoryslidepicker.internal.data.TrackPoint

class Track @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    interface Callback {
        fun onTrackLaidOut()
    }

    lateinit var callback: Callback

    var earWidthPx: Int = 0

    var minHeightPx = dip(16f)

    private var categories: List<CategoryData> = emptyList()
    /**
     * sectionWidths[i] is the gap between categories i and i+1, made of half of each container:
     * containers 100, 60 and 80 give 80 and 70.
     */
    private var sectionWidths: List<Int> = emptyList()
    /**
     * Holds the X of category i+1 for each i: with earWidthPx 20, the widths 80 and 70 become 100
     * and 170. It keeps the earWidthPx in effect at the last updateCategories call.
     */
    private var sectionWidthsAcc: List<Int> = emptyList()
    private var dividerDrawable: Drawable? = null

    private var middleY = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With the example above the width is 80 + 70 + 2 * 20 = 190, so the last accumulated
        // position, 170, equals width - earWidthPx.
        val width = sectionWidths.sum() + (earWidthPx * 2)
        val height = when (MeasureSpec.getMode(heightMeasureSpec)) {
            // AT_MOST caps minHeightPx at the offered size, and UNSPECIFIED uses minHeightPx as it
            // is.
            MeasureSpec.AT_MOST -> minHeightPx.coerceAtMost(MeasureSpec.getSize(heightMeasureSpec))
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
            else -> minHeightPx
        }
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Cached for draw, which centres every divider vertically on it.
        middleY = h / 2
    }

    override fun onDraw(canvas: Canvas) {
        val divider = dividerDrawable ?: return

        draw(divider, canvas, earWidthPx)

        sectionWidthsAcc.forEachIndexed { index, sectionWidth ->
            if (index == sectionWidthsAcc.lastIndex)
                return@forEachIndexed

            draw(divider, canvas, sectionWidth)
        }

        draw(divider, canvas, width - earWidthPx)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        callback.onTrackLaidOut()
    }

    private fun draw(drawable: Drawable, canvas: Canvas, middleX: Int) {
        drawable.setBounds(
            middleX - drawable.intrinsicWidth / 2,
            middleY - drawable.intrinsicHeight / 2,
            middleX + drawable.intrinsicWidth / 2,
            middleY + drawable.intrinsicHeight / 2
        )
        drawable.draw(canvas)
    }

    fun updateCategories(categories: List<CategoryData>) {
        val sectionWidths = categories
            .asSequence()
            .map { it.containerWidthPx }
            .windowed(2)
            .map { (containerWidth1, containerWidth2) -> (containerWidth1 / 2) + (containerWidth2 / 2) }
            .toList()

        this.categories = categories
        this.sectionWidths = sectionWidths
        this.sectionWidthsAcc = sectionWidths
            // Count each sum cumulatively and return iterative result
            .runningReduce { acc, sectionWidth -> acc + sectionWidth }
            // Adding padding to each border
            .map { it + earWidthPx }

        requestLayout()
    }

    fun updateDividerDrawable(drawable: Drawable?) {
        this.dividerDrawable = drawable
        requestLayout()
    }

    /**
     * Index 0 maps to the ear; every other index n maps to sectionWidthsAcc[n - 1].
     */
    fun getTrackPointByCategoryIndex(index: Int): TrackPoint = getTrackPoint((listOf(earWidthPx) + sectionWidthsAcc)[index])

    fun getTrackPoint(positionX: Int): TrackPoint =
        when (positionX) {
            // The left end gives Exact with X 0, not earWidthPx, and needs a non-empty categories
            // list.
            earWidthPx -> TrackPoint.Exact(0, categories[0].category)
            else -> {
                // Finds the first category position to the right of positionX and falls back to
                // the last index past the end. That fallback fails when sectionWidthsAcc is empty,
                // so any position other than earWidthPx needs at least two categories.
                val intIndex: Int? = sectionWidthsAcc
                    .indexOfFirst { it > positionX }
                    .takeIf { it >= 0 }
                val index = intIndex ?: sectionWidthsAcc.lastIndex

                if (sectionWidthsAcc[index] == positionX) {
                    TrackPoint.Exact(sectionWidthsAcc[index], categories[index + 1].category)

                } else {
                    val startX = if (index == 0) earWidthPx else sectionWidthsAcc[index - 1]
                    // The right edge uses width - earWidthPx, which is the same X as the last
                    // accumulated position after a normal layout.
                    val endX = if (index == sectionWidthsAcc.lastIndex) (width - earWidthPx) else sectionWidthsAcc[index]

                    // Calculation of the actual percent (can be outside [0..1] range)
                    val actualPercent = ((positionX - startX).toFloat() / (endX - startX))

                    // Calculating correct percent to guarantee that it will be within [0..1] range
                    val percent = actualPercent.coerceIn(0f, 1f)
                    // After coerceIn, only NaN can make this throw IllegalArgumentException; NaN
                    // comes from 0/0 when startX, endX and positionX coincide.
                    require(0f <= percent && percent <= 1f) { "Percent out of bounds: $percent" }

                    // Example with earWidthPx 20 and positions 100 and 170: positionX 130 gives
                    // index 1 and percent 30 / 70 ≈ 0.43, so X snaps to 100 and the target is
                    // categories[1]. positionX 10 gives -0.125, which is clamped to 0 and snaps to
                    // 20 and categories[0]. At exactly 0.5 the end side wins.
                    TrackPoint.Intermediary(
                        if (percent < .5) startX else endX,
                        if (percent < .5) categories[index].category else categories[index + 1].category,
                        categories[index].category,
                        categories[index + 1].category,
                        percent
                    )
                }
            }
        }
}
