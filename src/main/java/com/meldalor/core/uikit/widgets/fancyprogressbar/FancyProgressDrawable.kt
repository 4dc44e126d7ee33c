/*
 * Draws two 120-degree arcs, each faded from transparent to the ring color by a sweep gradient,
 * inside two ovals offset from each other, and rotates both together by angle. A bounds change
 * recomputes the ovals and then rebuilds the gradients, whose centers come from those ovals. A
 * color change also rebuilds the gradients. The rotation animator built here sets angle on each
 * tick.
 */
package com.meldalor.core.uikit.widgets.fancyprogressbar

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateDecelerateInterpolator

class FancyProgressDrawable(
    private var colorInt: Int,
    private val ringWidthPx: Int
) : Drawable() {

    /**
     * When false, setAngle and setColor only store their values and the owner must redraw;
     * setAlpha and setColorFilter invalidate either way.
     */
    internal var shouldInvalidateSelf = true

    private var angle: Float = 0.0f
    private val paint1 = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidthPx.toFloat()
    }
    private val paint2 = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidthPx.toFloat()
    }

    private val arcRect1: RectF = RectF()
    private val arcRect2: RectF = RectF()

    fun setAngle(angle: Float) {
        this.angle = angle

        if (shouldInvalidateSelf) invalidateSelf()
    }

    fun setColor(color: Int) {
        this.colorInt = color
        resetShaders()

        if (shouldInvalidateSelf) invalidateSelf()
    }

    fun createInfiniteRotationAnimator(): ValueAnimator {
        return ValueAnimator().apply {
            // The animator has no target, so the value named angle is read back by name in the
            // update listener below. It eases in and out through each turn and jumps back to 0
            // every 1500 ms.
            setValues(PropertyValuesHolder.ofFloat("angle", 0.0f, 359.0f))
            interpolator = AccelerateDecelerateInterpolator()
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener {
                setAngle(it.getAnimatedValue("angle") as Float)
            }
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        // With 100x100 bounds each spacing is 10, so each oval is 10px smaller than the bounds in
        // both directions.
        val horizontalSpacing = bounds.width() * (1 - CIRCLE_SIZE_RELATIVE_TO_PARENT)
        val verticalSpacing = bounds.height() * (1 - CIRCLE_SIZE_RELATIVE_TO_PARENT)

        recalcArcRects(
            bounds = bounds,
            horizontalSpacing = horizontalSpacing,
            verticalSpacing = verticalSpacing
        )

        // This must follow recalcArcRects, because the gradient centers are read from the new
        // rects.
        resetShaders()

        // Reapplies the current angle only to invalidate, if that is enabled.
        setAngle(angle)
    }

    private fun recalcArcRects(bounds: Rect, horizontalSpacing: Float, verticalSpacing: Float) {
        arcRect1.apply {
            // Insets by half the stroke width because strokes are centered on the path. For
            // example, a 4px ring in 100x100 bounds gives arc1 (2,12,88,98) and arc2 (12,2,98,88):
            // two 86px ovals shifted diagonally by 10px.
            left = bounds.left + ringWidthPx / 2.0f
            top = bounds.top + ringWidthPx / 2.0f + verticalSpacing
            right = bounds.right - ringWidthPx / 2.0f - horizontalSpacing
            bottom = bounds.bottom - ringWidthPx / 2.0f
        }
        arcRect2.apply {
            left = bounds.left + ringWidthPx / 2.0f + horizontalSpacing
            top = bounds.top + ringWidthPx / 2.0f
            right = bounds.right - ringWidthPx / 2.0f
            bottom = bounds.bottom - ringWidthPx / 2.0f - verticalSpacing
        }
    }

    private fun resetShaders() {
        // The gradient goes from transparent at 0 to full color at one third of a turn, which is
        // 120 degrees and matches SWEEP_ANGLE.
        val positions = floatArrayOf(
            0.0f,
            0.33333334f
        )

        val shader1 = SweepGradient(
            arcRect1.centerX(),
            arcRect1.centerY(),
            intArrayOf(Color.TRANSPARENT, colorInt),
            positions
        )
        val matrix1 = Matrix()
        // No rotation leaves the gradient starting at 0 degrees, where arc1 starts.
        matrix1.preRotate(0.0f, arcRect1.centerX(), arcRect1.centerY())
        shader1.setLocalMatrix(matrix1)
        paint1.shader = shader1

        val shader2 = SweepGradient(
            arcRect2.centerX(),
            arcRect2.centerY(),
            intArrayOf(Color.TRANSPARENT, colorInt),
            positions
        )
        val matrix2 = Matrix()
        // Rotating by 180 lines the gradient's transparent start up with arc2's 180-degree start
        // angle, so each arc fades in along its sweep.
        matrix2.preRotate(180.0f, arcRect2.centerX(), arcRect2.centerY())
        shader2.setLocalMatrix(matrix2)
        paint2.shader = shader2
    }

    override fun draw(canvas: Canvas) {
        // Saving and restoring keeps the rotation from leaking into the caller's later drawing.
        val saveCount = canvas.save()
        // Both arcs rotate around the bounds center, not around their own oval centers, which are
        // offset by the spacing.
        canvas.rotate(angle, bounds.exactCenterX(), bounds.exactCenterY())
        drawArc1(canvas)
        drawArc2(canvas)
        canvas.restoreToCount(saveCount)
    }

    private fun drawArc1(canvas: Canvas) {
        canvas.drawArc(
            /* left = */ arcRect1.left,
            /* top = */ arcRect1.top,
            /* right = */ arcRect1.right,
            /* bottom = */ arcRect1.bottom,
            /* startAngle = */ 0.0f,
            /* sweepAngle = */ SWEEP_ANGLE,
            /* useCenter = */ false,
            /* paint = */ paint1
        )
    }

    private fun drawArc2(canvas: Canvas) {
        canvas.drawArc(
            /* left = */ arcRect2.left,
            /* top = */ arcRect2.top,
            /* right = */ arcRect2.right,
            /* bottom = */ arcRect2.bottom,
            /* startAngle = */ 180.0f,
            /* sweepAngle = */ SWEEP_ANGLE,
            /* useCenter = */ false,
            /* paint = */ paint2
        )
    }

    override fun setAlpha(alpha: Int) {
        paint1.alpha = alpha
        paint2.alpha = alpha

        invalidateSelf()
    }

    /**
     * This just echoes the bounds, so it is 0 until bounds are set.
     */
    override fun getIntrinsicWidth(): Int = bounds.width()

    override fun getIntrinsicHeight(): Int = bounds.height()

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint1.colorFilter = colorFilter
        paint2.colorFilter = colorFilter

        invalidateSelf()
    }

    /**
     * Translucent because the gradients include fully transparent color.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        private const val CIRCLE_SIZE_RELATIVE_TO_PARENT = 0.9f
        private const val SWEEP_ANGLE = 120.0f
    }
}
