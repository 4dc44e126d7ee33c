/*
 * Builds a GradientDrawable background whose color value objects are resolved against the given
 * Context, with an optional 1dp stroke and a corner radius that defaults to 4dp.
 */
package com.meldalor.coupon.commons.ui.helper

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.vo.IColorVO

object BackgroundCreator {
    fun createBackground(
        context: Context,
        fillColor: IColorVO,
        strokeColor: IColorVO? = null,
        cornerRadius: Float = context.dip(4).toFloat()
    ): Drawable {
        val result = GradientDrawable()
        result.setColor(fillColor.get(context))
        // Without strokeColor no stroke is set, so the shape shows only its fill.
        if (strokeColor != null) result.setStroke(context.dip(1), strokeColor.get(context))
        result.cornerRadius = cornerRadius
        return result
    }
}
