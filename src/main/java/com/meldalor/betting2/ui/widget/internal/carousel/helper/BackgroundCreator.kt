/*
 * Builds a rounded GradientDrawable background with a fill resolved from a ColorVO and an optional
 * border, with corners defaulting to four dips.
 */
package com.meldalor.betting2.ui.widget.internal.carousel.helper

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import com.meldalor.android.extension.dip
import com.meldalor.android.resource.ColorVO

object BackgroundCreator {
    fun createBackground(
            context: Context,
            fillColor: ColorVO,
            strokeColor: ColorVO? = null,
            cornerRadius: Float = context.dip(4).toFloat()
    ): Drawable {
        val drawable = GradientDrawable()
        drawable.setColor(fillColor.get(context))

        if (strokeColor != null) {
            // The border width is fixed at one dip, and a null stroke color means no border is
            // drawn.
            drawable.setStroke(context.dip(1), strokeColor.get(context))
        }

        drawable.cornerRadius = cornerRadius

        return drawable
    }
}
