/*
 * Fills two parallel bars of thickness size along opposite edges of the bounds: top and bottom for
 * HORIZONTAL, left and right for VERTICAL. Both paths are rebuilt in onBoundsChange and drawn in
 * draw with one shared Paint, so alpha and colour filter changes reach both bars.
 */
package com.meldalor.android.ui.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

class ParallelLinesDrawable(
    private val orientation: Orientation,
    private val size: Int,
    @ColorInt color: Int
) : Drawable() {

    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        this.color = color
    }

    private val path1 = Path()
    private val path2 = Path()

    override fun onBoundsChange(bounds: Rect) {

        fun Int.float() = toFloat()

        val left = bounds.left.float()
        val top = bounds.top.float()
        val right = bounds.right.float()
        val bottom = bounds.bottom.float()

        // Both paths are reset so the rectangles for the previous bounds are not kept.
        path1.reset()
        path2.reset()

        when (orientation) {

            // With bounds 0,0,100,40 and size 3, the bars cover y 0..3 and y 37..40 across the
            // full width.
            Orientation.HORIZONTAL -> {
                path1.moveTo(left, top)
                path1.lineTo(right, top)
                path1.lineTo(right, top + size)
                path1.lineTo(left, top + size)

                path2.moveTo(left, bottom)
                path2.lineTo(right, bottom)
                path2.lineTo(right, bottom - size)
                path2.lineTo(left, bottom - size)
            }

            Orientation.VERTICAL -> {
                path1.moveTo(left, top)
                path1.lineTo(left, bottom)
                path1.lineTo(left + size, bottom)
                path1.lineTo(left + size, top)

                path2.moveTo(right, top)
                path2.lineTo(right, bottom)
                path2.lineTo(right - size, bottom)
                path2.lineTo(right - size, top)
            }
        }

        path1.close()
        path2.close()
    }

    /**
     * Each path is drawn on its own, so if size exceeds half the extent, the overlap of the bars
     * gets a translucent colour composited twice.
     */
    override fun draw(canvas: Canvas) {
        canvas.drawPath(path1, paint)
        canvas.drawPath(path2, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        super.invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        super.invalidateSelf()
    }

    @Suppress("DEPRECATION")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    enum class Orientation {
        HORIZONTAL,
        VERTICAL
    }
}
