/*
 * Supplies one shared rounded outline, transparent inside with the given stroke, to
 * OverlayingItemDecorator for Epoxy models of the listed classes or their subclasses, and null for
 * any other model.
 */
package com.meldalor.core.commons.ui.widget.itemdecorator.factory

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.airbnb.epoxy.EpoxyModel
import com.meldalor.core.commons.ui.widget.itemdecorator.OverlayingItemDecorator

open class SimpleFrameDrawableFactory(
    cornerRadiusPx: Float,
    strokeColor: Int,
    strokeWidthPx: Int,
    private vararg val decoratableEpoxyModelClasses: Class<out EpoxyModel<*>>
) : OverlayingItemDecorator.DrawableFactory {

    private val dividerDrawable = GradientDrawable().apply {
        setColor(Color.TRANSPARENT)
        shape = GradientDrawable.RECTANGLE
        cornerRadius = cornerRadiusPx
        setStroke(strokeWidthPx, strokeColor)
    }

    override fun getDrawable(
        adapterPosition: Int,
        layoutPosition: Int,
        viewHolderHeight: Int,
        viewHolderWidth: Int,
        model: EpoxyModel<*>
    ): Drawable? {
        // isAssignableFrom also accepts subclasses of a listed class; with no classes listed,
        // any() is false and every model gets null.
        return if (decoratableEpoxyModelClasses.any { it.isAssignableFrom(model::class.java) })
            dividerDrawable
        else
            null
    }
}
