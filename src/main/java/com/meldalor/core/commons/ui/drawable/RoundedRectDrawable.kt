/*
 * Fills a rectangle whose four corners are each shaped by an offset and a radius, configured
 * through the nested Builder. Every bounds change rebuilds one closed path that runs clockwise
 * from the top-left: top edge, top-right curve, right side, bottom-right curve, bottom edge,
 * bottom-left curve, left side, top-left curve. draw only fills that cached path with the paint,
 * whose alpha and color filter the Drawable setters change before requesting a redraw.
 */
package com.meldalor.core.commons.ui.drawable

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
    private val intrinsicHeight: Int,
    topLeftTreatment: SideTreatment,
    topRightTreatment: SideTreatment,
    bottomRightTreatment: SideTreatment,
    bottomLeftTreatment: SideTreatment
) : Drawable() {

    /**
     * Set in onBoundsChange before drawPath reads it; drawPath has no other caller, so it never
     * sees it uninitialised.
     */
    private lateinit var dRect: RectF
    private val paint = Paint()
    private val path = Path()

    /**
     * An offset moves the side inward horizontally at that corner, so a side whose top and bottom
     * offsets differ is drawn slanted.
     */
    private var topLeftOffset = topLeftTreatment.offset
    private var topRightOffset = topRightTreatment.offset
    private var bottomRightOffset = bottomRightTreatment.offset
    private var bottomLeftOffset = bottomLeftTreatment.offset

    private var topLeftRadius = topLeftTreatment.radius
    private var topRightRadius = topRightTreatment.radius
    private var bottomRightRadius = bottomRightTreatment.radius
    private var bottomLeftRadius = bottomLeftTreatment.radius

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = color
    }

    /**
     * Rebuilding here keeps draw cheap; a draw before any bounds change fills the still-empty path
     * and shows nothing.
     */
    override fun onBoundsChange(bounds: Rect) {
        dRect = RectF(
            bounds.left.toFloat(), bounds.top.toFloat(),
            bounds.right.toFloat(), bounds.bottom.toFloat()
        )
        drawPath()
    }

    private fun drawPath() {
        path.reset()

        path.moveTo(dRect.left + topLeftOffset + topLeftRadius, dRect.top)
        path.lineTo(dRect.right - topRightOffset - topRightRadius, dRect.top)
        // With a positive offset the control point moves inward by a third of the radius,
        // softening the turn: right 100, offset 10, radius 12 puts the straight edge's end at x
        // 78, the control at x 86 and the curve's end at (90, top + 12). With offset 0 the control
        // sits exactly at the corner.
        var ctrlX = dRect.right - topRightOffset - if (topRightOffset > 0) topRightRadius / 3 else 0f
        path.quadTo(
            ctrlX,
            dRect.top,
            dRect.right - topRightOffset,
            dRect.top + topRightRadius
        )

        path.lineTo(dRect.right - bottomRightOffset, dRect.bottom - bottomRightRadius)
        ctrlX = dRect.right - bottomRightOffset - if (bottomRightOffset > 0) bottomRightRadius / 3 else 0f
        path.quadTo(
            ctrlX,
            dRect.bottom,
            dRect.right - bottomRightOffset - bottomRightRadius,
            dRect.bottom
        )

        path.lineTo(dRect.left + bottomLeftOffset + bottomLeftRadius, dRect.bottom)
        ctrlX = dRect.left + bottomLeftOffset + if (bottomLeftOffset > 0) bottomLeftRadius / 3 else 0f
        path.quadTo(
            ctrlX,
            dRect.bottom,
            dRect.left + bottomLeftOffset,
            dRect.bottom - bottomLeftRadius
        )

        path.lineTo(dRect.left + topLeftOffset, dRect.top + topLeftRadius)
        ctrlX = dRect.left + topLeftOffset + if (topLeftOffset > 0) topLeftRadius / 3 else 0f
        path.quadTo(
            ctrlX,
            dRect.top,
            dRect.left + topLeftOffset + topLeftRadius,
            dRect.top
        )

        path.close()
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        super.invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        super.invalidateSelf()
    }

    /**
     * TRANSLUCENT because the area outside the curved corners stays transparent.
     */
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    /**
     * The height passed to the builder, 0 if unset; intrinsic width is not overridden.
     */
    override fun getIntrinsicHeight() = intrinsicHeight

    /**
     * Both values are in the same units as the bounds; the zero defaults give a square corner
     * flush with the bounds.
     */
    data class SideTreatment(val offset: Float = 0f, val radius: Float = 0f) {

        constructor(offset: Int, radius: Int) :
                this(offset.toFloat(), radius.toFloat())
    }

    /**
     * The defaults produce a black, square-cornered rectangle with zero intrinsic height.
     */
    class Builder {
        private var height = 0
        private var color: Int = Color.BLACK
        private var topLeftTreatment = SideTreatment()
        private var topRightTreatment = SideTreatment()
        private var bottomRightTreatment = SideTreatment()
        private var bottomLeftTreatment = SideTreatment()

        fun color(color: Int) = apply { this.color = color }

        fun height(height: Int) = apply { this.height = height }

        /**
         * Replaces all four corners at once, so per-corner calls made before it are lost; call it
         * first and then override single corners.
         */
        fun allCornersTreatment(treatment: SideTreatment) =
            apply {
                topLeftTreatment = treatment
                topRightTreatment = treatment
                bottomRightTreatment = treatment
                bottomLeftTreatment = treatment
            }

        fun topLeftTreatment(topLeftTreatment: SideTreatment) =
            apply { this.topLeftTreatment = topLeftTreatment }

        fun topRightTreatment(topRightTreatment: SideTreatment) =
            apply { this.topRightTreatment = topRightTreatment }

        fun bottomRightTreatment(bottomRightTreatment: SideTreatment) =
            apply { this.bottomRightTreatment = bottomRightTreatment }

        fun bottomLeftTreatment(bottomLeftTreatment: SideTreatment) =
            apply { this.bottomLeftTreatment = bottomLeftTreatment }

        fun build() = RoundedRectDrawable(
            color = color,
            intrinsicHeight = height,
            topLeftTreatment = topLeftTreatment,
            topRightTreatment = topRightTreatment,
            bottomRightTreatment = bottomRightTreatment,
            bottomLeftTreatment = bottomLeftTreatment
        )
    }
}
