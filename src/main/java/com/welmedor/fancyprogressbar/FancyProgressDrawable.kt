/*
 * A Drawable that paints two 120-degree stroked arcs, one starting at 0 degrees and one at 180,
 * and rotates both about the bounds centre by the current angle. When the bounds change, it
 * shrinks each arc's rectangle on opposite sides so the two arc centres sit diagonally apart. It
 * then rebuilds the sweep-gradient shaders, which depend on those centres. The animator from
 * createInfiniteRotationAnimator feeds setAngle on every frame. setAngle and setColor invalidate
 * only while shouldInvalidateSelf is true, so an owning view can drive redraws itself.
 */
package com.welmedor.fancyprogressbar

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

import androidx.annotation.ColorInt

class FancyProgressDrawable(
        private var colorInt: Int,
        private val ringWidthPx: Int
) : Drawable() {

    /**
     * The rotation in degrees, applied to the canvas in draw; animated values run from 0 to 359.
     */
    private var angle = 0F

    private val arcRect1 = RectF()
    private val paint1 = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidthPx.toFloat()
    }

    private val arcRect2 = RectF()
    private val paint2 = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidthPx.toFloat()
    }

    /**
     * When false, setAngle and setColor leave repainting to the owner; setAlpha and setColorFilter
     * still invalidate regardless.
     */
    internal var shouldInvalidateSelf = true

    fun setAngle(angle: Float) {
        this.angle = angle

        if (shouldInvalidateSelf) invalidateSelf()
    }

    fun setColor(@ColorInt color: Int) {
        colorInt = color

        resetShaders()
        if (shouldInvalidateSelf) invalidateSelf()
    }

    /**
     * A single turn runs from 0 to 359 degrees over 1500 ms with ease-in and ease-out, then
     * restarts at 0. Each turn therefore slows near its ends, and the restart jumps by one degree.
     */
    fun createInfiniteRotationAnimator() = ValueAnimator().apply {
        setValues(PropertyValuesHolder.ofFloat("angle", 0F, 359F))
        interpolator = AccelerateDecelerateInterpolator()
        duration = 1500L
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
        addUpdateListener { animation ->
            setAngle(animation.getAnimatedValue("angle") as Float)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        // The spacing is 10% of each dimension. With 100x100 bounds and a 4px ring, each spacing
        // is 10, so arcRect1 becomes (2, 12, 88, 98) with centre (45, 55). arcRect2 becomes (12,
        // 2, 98, 88) with centre (55, 45).
        recalcArcRects(
                bounds,
                bounds.width() * (1 - CIRCLE_SIZE_RELATIVE_TO_PARENT),
                bounds.height() * (1 - CIRCLE_SIZE_RELATIVE_TO_PARENT)
        )
        // Shader centres come from the arc rectangles, so the shaders are rebuilt after the
        // rectangles move.
        resetShaders()
        // Re-applies the current angle only to trigger invalidation when it is allowed.
        setAngle(angle)
    }

    private fun recalcArcRects(bounds: Rect, horizontalSpacing: Float, verticalSpacing: Float) {
        // Insetting by half the stroke width keeps the whole stroke inside the bounds, since a
        // stroke is centred on the arc's path.
        arcRect1.apply {
            left = bounds.left + ringWidthPx / 2f
            top = bounds.top + ringWidthPx / 2f + verticalSpacing
            right = bounds.right - ringWidthPx / 2f - horizontalSpacing
            bottom = bounds.bottom - ringWidthPx / 2f
        }
        arcRect2.apply {
            left = bounds.left + ringWidthPx / 2f + horizontalSpacing
            top = bounds.top + ringWidthPx / 2f
            right = bounds.right - ringWidthPx / 2f
            bottom = bounds.bottom - ringWidthPx / 2f - verticalSpacing
        }
    }

    // Each arc fades in from transparent to the ring colour over its sweep
    private fun resetShaders() {
        // The gradient goes from transparent at 0 to the colour at one third of a turn (120
        // degrees), matching SWEEP_ANGLE, and stays solid past that. A rotation of 0 leaves arc
        // 1's gradient starting at 0 degrees, where drawArc1 begins.
        paint1.shader =
                SweepGradient(
                        arcRect1.centerX(),
                        arcRect1.centerY(),
                        intArrayOf(Color.TRANSPARENT, colorInt),
                        floatArrayOf(0f, 0.33333334f)
                )
                        .apply {
                            setLocalMatrix(Matrix().apply {
                                preRotate(0f, arcRect1.centerX(), arcRect1.centerY())
                            })
                        }
        // Rotating this gradient by 180 degrees about arc 2's centre aligns its transparent start
        // with drawArc2's 180-degree start angle.
        paint2.shader =
                SweepGradient(
                        arcRect2.centerX(),
                        arcRect2.centerY(),
                        intArrayOf(Color.TRANSPARENT, colorInt),
                        floatArrayOf(0f, 0.33333334f)
                )
                        .apply {
                            setLocalMatrix(Matrix().apply {
                                preRotate(180f, arcRect2.centerX(), arcRect2.centerY())
                            })
                        }
    }

    override fun draw(canvas: Canvas) {
        // Rotates the canvas about the bounds centre; the rotation is undone before returning so
        // the owner's later drawing is not rotated.
        val saveCount = canvas.save()
        // The shaders are drawn under the canvas matrix, so the gradients turn together with the
        // arcs.
        canvas.rotate(angle, bounds.exactCenterX(), bounds.exactCenterY())
        drawArc1(canvas)
        drawArc2(canvas)
        canvas.restoreToCount(saveCount)
    }

    private fun drawArc1(canvas: Canvas) {
        // useCenter is false, so only the curved stroke is drawn, with no wedge back to the
        // centre.
        canvas.drawArc(
                arcRect1.left, arcRect1.top, arcRect1.right, arcRect1.bottom,
                0F, SWEEP_ANGLE, false, paint1
        )
    }

    private fun drawArc2(canvas: Canvas) {
        canvas.drawArc(
                arcRect2.left, arcRect2.top, arcRect2.right, arcRect2.bottom,
                180F, SWEEP_ANGLE, false, paint2
        )
    }

    override fun setAlpha(alpha: Int) {
        // Paint alpha also scales the shader's colours, so the whole gradient fades.
        paint1.alpha = alpha
        paint2.alpha = alpha
        invalidateSelf()
    }

    /**
     * Reports the current bounds, so the value is zero until bounds are set.
     */
    override fun getIntrinsicWidth() = bounds.width()

    override fun getIntrinsicHeight() = bounds.height()

    override fun setColorFilter(cf: ColorFilter?) {
        paint1.colorFilter = cf
        paint2.colorFilter = cf
        invalidateSelf()
    }

    /**
     * The gradients include transparent pixels, so the result is translucent.
     */
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    companion object {
        private const val SWEEP_ANGLE = 120F
        /**
         * Each arc rectangle spans 90% of the bounds width and height, before the stroke inset.
         */
        private const val CIRCLE_SIZE_RELATIVE_TO_PARENT = 0.90f
    }
}
