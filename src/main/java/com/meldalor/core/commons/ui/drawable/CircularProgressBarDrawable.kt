/*
 * Draws a ring progress indicator: a full background circle, then a foreground arc from the top
 * that update() lengthens counter-clockwise.
 */
package com.meldalor.core.commons.ui.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

class CircularProgressBarDrawable(
    foregroundColor: Int,
    backgroundColor: Int
) : Drawable() {

    private val rect = Rect()

    private val barWidth = 4f

    private val foregroundPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = barWidth
        strokeCap = Paint.Cap.ROUND
        color = foregroundColor
    }

    private val backgroundPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = barWidth
        strokeCap = Paint.Cap.ROUND
        color = backgroundColor
    }

    /**
     * 270° is twelve o'clock in Canvas angles, which run clockwise from three o'clock.
     */
    private val startAngle = 270f
    private var sweepAngle = 0f

    /**
     * Expects a fraction, not a percent: 0.25 gives a sweep of -90°, a quarter ring, and the
     * negative sign makes it grow counter-clockwise; invalidateSelf triggers the redraw.
     */
    fun update(loadingPercent: Float) {
        sweepAngle = -(360 * loadingPercent)
        invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }

    /**
     * Insets by half the 4 px stroke, 2 px on each side, because the stroke is centred on the arc
     * and would otherwise be clipped at the bounds.
     */
    override fun onBoundsChange(bounds: Rect) {
        rect.set(
            bounds.left + (barWidth / 2).toInt(),
            bounds.top + (barWidth / 2).toInt(),
            bounds.right - (barWidth / 2).toInt(),
            bounds.bottom - (barWidth / 2).toInt()
        )
    }

    override fun draw(canvas: Canvas) {
        canvas.drawArc(RectF(rect), 0f, 360f,false, backgroundPaint)
        canvas.drawArc(RectF(rect), startAngle, sweepAngle,false, foregroundPaint)
    }
}
