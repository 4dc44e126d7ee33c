/*
 * Fills a frame of thickness size around the drawable's bounds and leaves one side open, the open
 * side chosen by Orientation. onBoundsChange rebuilds one cached Path for the new bounds, and draw
 * only fills that path, so the shape follows the bounds only once they are set. A single Paint
 * holds the colour, alpha and colour filter, plus a CornerPathEffect that rounds every vertex of
 * the outline by radius, inner corners included.
 */
package com.meldalor.android.ui.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

class EmptySideRectDrawable(
    private val orientation: Orientation,
    private val size: Int,
    radius: Int,
    @ColorInt color: Int
) : Drawable() {

    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        this.color = color
        pathEffect = CornerPathEffect(radius.toFloat())
    }

    private val path = Path()

    override fun onBoundsChange(bounds: Rect) {

        fun Int.float() = toFloat()

        val left = bounds.left.float()
        val top = bounds.top.float()
        val right = bounds.right.float()
        val bottom = bounds.bottom.float()

        // Reset first, or each bounds change would add another contour to the old one.
        path.reset()

        when (orientation) {

            // This is a bracket closed on the left whose arms run size past the right edge, so the
            // rounded arm ends lie outside the bounds. With bounds 0,0,100,50 and size 4, the bars
            // cover y 0..4, y 46..50 and x 0..4, and the arms reach x=104.
            Orientation.HORIZONTAL_LEFT -> {
                path.moveTo(left, top)
                path.lineTo(right + size, top)
                path.lineTo(right + size, top + size)
                path.lineTo(left + size, top + size)
                path.lineTo(left + size, bottom - size)
                path.lineTo(right + size, bottom - size)
                path.lineTo(right + size, bottom)
                path.lineTo(left, bottom)
            }

            // Mirrors the left case: closed on the right, with arms reaching size past the left
            // edge.
            Orientation.HORIZONTAL_RIGHT -> {
                path.moveTo(left - size, top)
                path.lineTo(right, top)
                path.lineTo(right, bottom)
                path.lineTo(left - size, bottom)
                path.lineTo(left - size, bottom - size)
                path.lineTo(right - size, bottom - size)
                path.lineTo(right - size, top + size)
                path.lineTo(left - size, top + size)
            }

            // Closed along the top, with legs running size below the bottom edge.
            Orientation.VERTICAL_TOP -> {
                path.moveTo(left, bottom + size)
                path.lineTo(left, top)
                path.lineTo(right, top)
                path.lineTo(right, bottom + size)
                path.lineTo(right - size, bottom + size)
                path.lineTo(right - size, top + size)
                path.lineTo(left + size, top + size)
                path.lineTo(left + size, bottom + size)
            }

            // Closed along the bottom, with legs running size above the top edge.
            Orientation.VERTICAL_BOTTOM -> {
                path.moveTo(left, top - size)
                path.lineTo(left + size, top - size)
                path.lineTo(left + size, bottom - size)
                path.lineTo(right - size, bottom - size)
                path.lineTo(right - size, top - size)
                path.lineTo(right, top - size)
                path.lineTo(right, bottom)
                path.lineTo(left, bottom)
            }
        }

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
     * Always TRANSLUCENT, since the inside of the frame is never painted.
     */
    @Suppress("DEPRECATION")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    enum class Orientation {
        HORIZONTAL_LEFT,
        HORIZONTAL_RIGHT,
        VERTICAL_TOP,
        VERTICAL_BOTTOM
    }
}
