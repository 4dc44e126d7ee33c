package com.welmedor.categoryslidepicker.internal.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.welmedor.categoryslidepicker.internal.Utils
import com.welmedor.categoryslidepicker.internal.data.CategoryData
import com.welmedor.categoryslidepicker.internal.data.TrackPoint
import kotlin.math.min

/**
 * @property earWidthPx - A distance from the left and right edges of the view to an actual track.
 * Each track has fixed paddings on left and right, this paddings are called ears
 * */
internal class Track<P : Any> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var earWidthPx: Int = 0
    var minHeightPx: Int = Utils.dpToPx(context, 16F).toInt()

    private var middleY: Int = 0

    private var categories: List<CategoryData<P>> = listOf()

    private var dividerDrawable: Drawable? = null

    interface Callback {
        fun onTrackLaidOut()
    }

    lateinit var callback: Callback

    /**
     * A width of each section: half of a category's container width plus half of the next category's container width
     * */
    private var sectionWidths: List<Int> = listOf()

    /**
     * Right boundaries of sections: the ear width plus a running sum of section widths. The last is an end of track
     * */
    private var sectionWidthsAcc: List<Int> = listOf()

    fun updateCategories(categories: List<CategoryData<P>>) {
        // Each section spans from one container's center to the next, so n categories give n-1
        // sections; containers 100, 60, 100 give widths 80 and 80. Odd widths lose a pixel to
        // integer halving.
        val sectionWidths = categories.asSequence()
            .map { cat -> cat.containerWidthPx }
            .windowed(2)
            .map { items -> items[0] / 2 + items[1] / 2 }
            .toList()

        var sectionWidthsAcc = 0
        this.categories = categories
        this.sectionWidths = sectionWidths
        // Running sum plus the left ear: widths 100 and 80 with ear 20 give boundaries 120 and
        // 200.
        this.sectionWidthsAcc = sectionWidths.map { width -> (sectionWidthsAcc + width).also { sectionWidthsAcc += width } }.map { width -> width + earWidthPx }
        requestLayout()
    }

    /**
     * Update divider drawable. Track draws the drawable centered at the start and the end of the track and at every section boundary
     * */
    fun updateDividerDrawable(drawable: Drawable?) {
        dividerDrawable = drawable
        requestLayout()
    }

    fun getTrackPoint(positionX: Int): TrackPoint<P> {
        return when {
            // The very start of the track maps exactly to the first category; this needs at least
            // one category.
            positionX == earWidthPx -> TrackPoint.Exact(0, categories[0].category)

            else -> {
                // Picks the section whose right boundary lies past the position; positions at or
                // beyond the end fall into the last section.
                val first = sectionWidthsAcc.indexOfFirst { acc -> acc > positionX }.takeIf { index -> index >= 0 }
                val lastIndex = first ?: sectionWidthsAcc.lastIndex

                if (sectionWidthsAcc[lastIndex] == positionX) {
                    // A position on a boundary snaps exactly to the category after that boundary.
                    TrackPoint.Exact(sectionWidthsAcc[lastIndex], categories[lastIndex + 1].category)
                } else {
                    // The first section starts at the left ear, and the last section ends at the
                    // view width less the right ear.
                    val prevWidth = if (lastIndex == 0) earWidthPx else sectionWidthsAcc[lastIndex - 1]
                    val nextWidth = if (lastIndex == sectionWidthsAcc.lastIndex) width - earWidthPx else sectionWidthsAcc[lastIndex]
                    val currWidth = positionX - prevWidth
                    // Clamped so positions in the ears still yield 0..1; with bounds 120 and 200,
                    // x 160 gives 0.5 and snaps to the next category.
                    val percent = (currWidth / (nextWidth - prevWidth).toFloat()).coerceIn(0F, 1F)
                    require(percent in 0F..1F) { "Percent out of bounds: $percent" }
                    TrackPoint.Intermediary(
                        targetingTrackPosition = if (percent < 0.5) prevWidth else nextWidth,
                        targetingCategory = if (percent < 0.5) categories[lastIndex].category else categories[lastIndex + 1].category,
                        categoryStart = categories[lastIndex].category,
                        categoryEnd = categories[lastIndex + 1].category,
                        percent = percent,
                    )
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is fixed by the sections and both ears, ignoring the width spec.
        val arrangedWidth = earWidthPx * 2 + sectionWidths.sum()
        val arrangedHeight = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.AT_MOST -> min(minHeightPx, MeasureSpec.getSize(heightMeasureSpec))
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
            else -> minHeightPx
        }
        setMeasuredDimension(arrangedWidth, arrangedHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        middleY = h / 2
    }

    override fun onDraw(canvas: Canvas) {
        dividerDrawable?.let { drawable ->

            drawable.draw(
                canvas,
                earWidthPx,
            )

            // The last boundary is skipped because the end of the track is drawn from the view
            // width below.
            sectionWidthsAcc.forEachIndexed { index, section ->
                if (index != sectionWidthsAcc.lastIndex) {
                    drawable.draw(
                        canvas,
                        section,
                    )
                }
            }

            drawable.draw(
                canvas,
                width - earWidthPx,
            )
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        callback.onTrackLaidOut()
    }

    /**
     * Centers the drawable at middleX and the vertical middle, using its intrinsic size.
     */
    private fun Drawable.draw(canvas: Canvas, middleX: Int) {
        setBounds(
            middleX - intrinsicWidth / 2,
            middleY - intrinsicHeight / 2,
            middleX + intrinsicWidth / 2,
            middleY + intrinsicHeight / 2,
        )
        draw(canvas)
    }
}
