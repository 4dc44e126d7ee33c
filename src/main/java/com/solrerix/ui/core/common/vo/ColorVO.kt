package com.solrerix.ui.core.common.vo

import android.content.Context
import android.graphics.Color
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import java.io.Serializable

/**
 * Sealed so the companion factories in IColorVO are the only public way to build these.
 */
internal sealed class ColorVO : IColorVO, Serializable {

    data class Resource(@ColorRes val resId: Int) : ColorVO() {

        override fun get(context: Context): Int = ContextCompat.getColor(context, resId)
    }

    data class Attribute(@AttrRes val attrResId: Int) : ColorVO() {

        override fun get(context: Context): Int {
            val typedValue = TypedValue()
            // The return value is ignored, so an unresolved attribute yields whatever data the
            // fresh TypedValue holds.
            context.theme.resolveAttribute(attrResId, typedValue, true)
            // With resolveRefs true, a reference to a color resource is followed; a color state
            // list leaves a file path in the value, so resources are read through their id.
            if (typedValue.resourceId != 0) return ContextCompat.getColor(context, typedValue.resourceId)
            return typedValue.data
        }
    }

    data class Value(@ColorInt private val value: Int) : ColorVO() {

        override fun get(context: Context): Int = value
    }

    data class Hex(private val hex: String) : ColorVO() {

        /**
         * Color.parseColor throws IllegalArgumentException on malformed input, e.g. "#12" fails
         * but "#FF0000" works.
         */
        override fun get(context: Context): Int = Color.parseColor(hex)
    }

    /**
     * Being Serializable does not make the captured lambda serializable; serialization fails if it
     * captures non-serializable state.
     */
    data class Callback(private val callback: (Context) -> Int) : ColorVO() {

        override fun get(context: Context): Int = callback(context)
    }
}
