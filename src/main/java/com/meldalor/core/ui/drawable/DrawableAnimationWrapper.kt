/*
 * A base Drawable that wraps another drawable and passes drawing, alpha, color filter, visibility,
 * opacity and intrinsic size through to it. Subclasses override only the part they animate, such
 * as draw.
 */
package com.meldalor.core.ui.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable

abstract class DrawableAnimationWrapper(protected val drawable: Drawable) : Drawable() {
    override fun draw(canvas: Canvas) {
        drawable.draw(canvas)
    }

    override fun setVisible(visible: Boolean, restart: Boolean) =
        drawable.setVisible(visible, restart)

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun getOpacity(): Int = drawable.opacity

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    /**
     * Bounds are copied to the inner drawable only when they are non-null, so a null leaves its
     * previous bounds in place.
     */
    override fun onBoundsChange(bounds: Rect?) {
        bounds?.let(drawable::setBounds)
    }

    override fun getIntrinsicWidth(): Int {
        return drawable.intrinsicWidth
    }

    override fun getIntrinsicHeight(): Int {
        return drawable.intrinsicHeight
    }
}
