/*
 * Holds a color in one of several serializable forms: a resource id, a theme attribute, a raw int,
 * a hex string or a callback. Each form becomes a color int only when get is called with a
 * Context. Callers can keep the value and resolve it later, so the theme and resources of the
 * given context apply.
 */
package com.meldalor.android.resource

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import java.io.Serializable

sealed class ColorVO : Serializable {
    object Transparent : ColorVO() {
        override fun get(context: Context): Int = Color.TRANSPARENT
    }

    data class Resource(@ColorRes val res: Int) : ColorVO() {
        override fun get(context: Context): Int = ContextCompat.getColor(context, res)
    }

    data class Attribute(@AttrRes val attrResId: Int) : ColorVO() {
        override fun get(context: Context): Int {
            val value = TypedValue()
            context.theme.resolveAttribute(attrResId, value, true)
            // A color state list leaves a file path in the value, so resources are read through
            // their id.
            if (value.resourceId != 0) return ContextCompat.getColor(context, value.resourceId)
            // Inline colors with no backing resource carry the color int directly in data.
            return value.data
        }
    }

    data class Value(@ColorInt private val value: Int) : ColorVO() {
        override fun get(context: Context): Int = value
    }

    data class Hex(private val hex: String) : ColorVO() {
        /**
         * Color.parseColor throws IllegalArgumentException for strings it cannot parse.
         */
        override fun get(context: Context): Int = Color.parseColor(hex)
    }

    data class Callback(private val callback: (Context) -> Int) : ColorVO() {
        override fun get(context: Context): Int = callback.invoke(context)
    }

    @ColorInt
    abstract fun get(context: Context): Int
}
