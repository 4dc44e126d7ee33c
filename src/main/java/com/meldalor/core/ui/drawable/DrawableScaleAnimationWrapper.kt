/*
 * Draws the wrapped drawable scaled about its center, with the scale driven by the ValueAnimator
 * from createAnimator. Each animator frame stores the new value and invalidates, so the next draw
 * uses it; the caller must start the animator.
 */
package com.meldalor.core.ui.drawable

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator

class DrawableScaleAnimationWrapper(
    drawable: Drawable,
    private vararg val scaleFactors: Float
) : DrawableAnimationWrapper(drawable) {

    /**
     * Starts at 1, so the drawable is drawn at normal size until an animator runs.
     */
    private var scaleFactor = 1f

    override fun draw(canvas: Canvas) {
        // Save and restore keep the scale from leaking into later drawing on the same canvas.
        val saveCount = canvas.save()
        canvas.scale(
            scaleFactor, scaleFactor,
            bounds.exactCenterX(), bounds.exactCenterY()
        )
        drawable.draw(canvas)
        canvas.restoreToCount(saveCount)
    }

    fun createAnimator(): ValueAnimator = ValueAnimator().apply {
        // The scaleFactors are keyframes: with 1f, 1.2f, 1f the drawable grows and then shrinks
        // back over the 350 ms.
        val propertyScale = PropertyValuesHolder.ofFloat("scale", *scaleFactors)
        setValues(propertyScale)
        interpolator = AccelerateDecelerateInterpolator()
        interpolator = LinearInterpolator()
        duration = 350L
        addUpdateListener {
            scaleFactor = it.getAnimatedValue("scale") as Float
            invalidateSelf()
        }
    }
}
