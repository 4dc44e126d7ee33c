/*
 * Draws a wrapped drawable scaled about its center by a factor that an animator built here steps
 * through the given values. The caller must start that animator, and each frame redraws the
 * drawable.
 */
package com.meldalor.core.impl.fon.ui.drawable

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator

/**
 * Drawable wrapper for provide integration with android animation mechanics.
 */
class DrawableScaleAnimationWrapper(drawable: Drawable, vararg scaleFactors: Float) : DrawableAnimationWrapper(drawable) {

    private val scaleFactors = scaleFactors
    /**
     * At 1f the drawable draws unscaled until the first update, and the last animated value stays
     * in place after the animation ends.
     */
    private var scaleFactor = 1f

    override fun draw(canvas: Canvas) {
        val saveCount = canvas.save()
        // Pivots on the exact center, so a factor of 0.5 on 100x100 bounds draws 50x50 in the
        // middle. The save and restore keep the scale off any later drawing on the canvas.
        canvas.scale(scaleFactor, scaleFactor, bounds.exactCenterX(), bounds.exactCenterY())
        drawable.draw(canvas)
        canvas.restoreToCount(saveCount)
    }

    fun createAnimator(): ValueAnimator {
        return ValueAnimator().apply {
            // The vararg values become keyframes in order, so 1f, 1.2f, 1f grows and then shrinks
            // back. The update listener reads them back under the same name.
            setValues(PropertyValuesHolder.ofFloat("scale", *scaleFactors))
            interpolator = AccelerateDecelerateInterpolator()
            interpolator = LinearInterpolator()
            duration = 350 /*ms*/
            // Each frame stores the value and invalidates, so draw runs again with the new factor.
            addUpdateListener { anim ->
                scaleFactor = anim.getAnimatedValue("scale") as Float
                invalidateSelf()
            }
        }
    }
}
