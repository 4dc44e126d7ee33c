/*
 * Forwards drawing, alpha, color filter, visibility, opacity, bounds and intrinsic size to a
 * wrapped drawable, so a subclass only has to change how it draws.
 */
package com.meldalor.core.impl.fon.ui.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * Drawable wrapper class for [DrawableScaleAnimationWrapper].
 */
abstract class DrawableAnimationWrapper(protected val drawable: Drawable) : Drawable() {

    override fun draw(canvas: Canvas) {
        drawable.draw(canvas)
    }

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        return drawable.setVisible(visible, restart)
    }

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun getOpacity(): Int = drawable.opacity

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    /**
     * Copying the bounds makes the inner drawable fill the same rect as the wrapper; without this
     * it would keep its own bounds.
     */
    override fun onBoundsChange(bounds: Rect) {
        drawable.bounds = bounds
    }

    override fun getIntrinsicWidth(): Int = drawable.intrinsicWidth

    override fun getIntrinsicHeight(): Int = drawable.intrinsicHeight
}
