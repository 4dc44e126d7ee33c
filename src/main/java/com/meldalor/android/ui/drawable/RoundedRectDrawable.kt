/*
 * Fills a rectangle with one antialiased color, and each corner gets its own SideTreatment: a
 * horizontal inset from the bounds edge plus a radius for a quadratic curve. The nested Builder
 * collects the color, the intrinsic height and the four corner treatments, then calls the private
 * constructor. Each bounds change rebuilds the outline into a cached Path, and draw only fills
 * that path. Before the first bounds change the path is empty and nothing is filled.
 */
package com.meldalor.android.ui.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

class RoundedRectDrawable private constructor(
        color: Int,
        private val height: Int,
        topLeftTreatment: SideTreatment,
        topRightTreatment: SideTreatment,
        bottomRightTreatment: SideTreatment,
        bottomLeftTreatment: SideTreatment
) : Drawable() {

    private val paint: Paint = Paint()
    private val path: Path = Path()
    /**
     * Set only by onBoundsChange, and drawPath reads it, so drawPath cannot run before bounds are
     * known.
     */
    private lateinit var dRect: RectF

    /**
     * Offsets move a corner inward along the horizontal edges, in the same units as the bounds.
     */
    private var topLeftOffset: Float = topLeftTreatment.offset
    private var topRightOffset: Float = topRightTreatment.offset
    private var bottomRightOffset: Float = bottomRightTreatment.offset
    private var bottomLeftOffset: Float = bottomLeftTreatment.offset

    private var topLeftRadius: Float = topLeftTreatment.radius
    private var topRightRadius: Float = topRightTreatment.radius
    private var bottomRightRadius: Float = bottomRightTreatment.radius
    private var bottomLeftRadius: Float = bottomLeftTreatment.radius

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = color
    }

    override fun onBoundsChange(bounds: Rect) {
        dRect = RectF(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat())
        drawPath()
    }

    private fun drawPath() {
        path.reset()

        // Draw body
        path.moveTo(dRect.left + topLeftOffset + topLeftRadius, dRect.top)
        // For bounds 0..100 with top-right offset 10 and radius 6, the top edge ends at x=84, the
        // curve's control point is at x=88 (offset > 0 subtracts 6/3), and the curve lands at (90,
        // top+6).
        path.lineTo(dRect.right - topRightOffset - topRightRadius, dRect.top)

        // With offset 0 the control point sits on the bounds corner itself, so for radius 6 the
        // curve runs from (94, top) through (100, top) to (100, top+6).
        val rightTopControlXDiff = if (topRightOffset > 0) topRightRadius / 3 else 0f
        path.quadTo(dRect.right - topRightOffset - rightTopControlXDiff, dRect.top,
                dRect.right - topRightOffset, dRect.top + topRightRadius)

        // The right side joins x=right-topRightOffset to x=right-bottomRightOffset, so unequal
        // offsets make it slant.
        path.lineTo(dRect.right - bottomRightOffset, dRect.bottom - bottomRightRadius)
        val rightBottomControlXDiff = if (bottomRightOffset > 0) bottomRightRadius / 3 else 0f
        path.quadTo(dRect.right - bottomRightOffset - rightBottomControlXDiff, dRect.bottom,
                dRect.right - bottomRightOffset - bottomRightRadius, dRect.bottom)

        path.lineTo(dRect.left + bottomLeftOffset + bottomLeftRadius, dRect.bottom)
        val leftBottomControlXDiff = if (bottomLeftOffset > 0) bottomLeftRadius / 3 else 0f
        path.quadTo(dRect.left + bottomLeftOffset + leftBottomControlXDiff, dRect.bottom,
                dRect.left + bottomLeftOffset, dRect.bottom - bottomLeftRadius)

        path.lineTo(dRect.left + topLeftOffset, dRect.top + topLeftRadius)
        val leftTopControlXDiff = if (topLeftOffset > 0) topLeftRadius / 3 else 0f
        path.quadTo(dRect.left + topLeftOffset + leftTopControlXDiff, dRect.top,
                dRect.left + topLeftOffset + topLeftRadius, dRect.top)
        // The last curve already ends at the starting point, so close adds no visible segment.
        path.close()
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    /**
     * Only the paint changes; invalidateSelf asks the callback to redraw with the cached path.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        super.invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        super.invalidateSelf()
    }

    /**
     * Reported as translucent whatever the color, because pixels outside the curved or inset
     * corners stay uncovered.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Only height comes from the Builder; the width keeps Drawable's default of -1, meaning no
     * intrinsic width.
     */
    override fun getIntrinsicHeight(): Int = height

    /**
     * The defaults are black, height 0 and zero offset and radius at every corner, which give a
     * plain filled rectangle.
     */
    class Builder {
        private var color = Color.BLACK
        private var height = 0

        private var topLeftTreatment: SideTreatment = SideTreatment()
        private var topRightTreatment: SideTreatment = SideTreatment()
        private var bottomRightTreatment: SideTreatment = SideTreatment()
        private var bottomLeftTreatment: SideTreatment = SideTreatment()


        fun color(color: Int): Builder {
            this.color = color
            return this
        }

        fun height(height: Int): Builder {
            this.height = height
            return this
        }


        /**
         * Assigns the same treatment to all four corners; later per-corner calls override single
         * corners.
         */
        fun allCornersTreatment(treatment: SideTreatment): Builder {
            this.topLeftTreatment = treatment
            this.topRightTreatment = treatment
            this.bottomRightTreatment = treatment
            this.bottomLeftTreatment = treatment
            return this
        }

        fun topLeftTreatment(topLeftTreatment: SideTreatment): Builder {
            this.topLeftTreatment = topLeftTreatment
            return this
        }

        fun topRightTreatment(topRightTreatment: SideTreatment): Builder {
            this.topRightTreatment = topRightTreatment
            return this
        }

        fun bottomRightTreatment(bottomRightTreatment: SideTreatment): Builder {
            this.bottomRightTreatment = bottomRightTreatment
            return this
        }

        fun bottomLeftTreatment(bottomLeftTreatment: SideTreatment): Builder {
            this.bottomLeftTreatment = bottomLeftTreatment
            return this
        }

        fun build(): RoundedRectDrawable {
            return RoundedRectDrawable(color, height,
                    topLeftTreatment, topRightTreatment, bottomRightTreatment, bottomLeftTreatment)
        }
    }

    /**
     * The Int constructor converts both values to Float so callers can pass whole pixel values.
     */
    data class SideTreatment(val offset: Float = 0f, val radius: Float = 0f) {
        constructor(offset: Int, radius: Int) : this(offset.toFloat(), radius.toFloat())
    }
}
