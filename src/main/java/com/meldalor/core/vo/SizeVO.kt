/*
 * Sealed size values that each resolve to a Float through a Context: Dip through the dip
 * extension, Dimen through the resource's pixel dimension, while Value and Zero ignore the
 * Context.
 */
package com.meldalor.core.vo

import android.content.Context
import androidx.annotation.DimenRes
import com.meldalor.android.extension.dip

sealed class SizeVO {

    data class Dip(val dip: Int) : SizeVO() {
        override fun get(context: Context): Float {
            return context.dip(dip).toFloat()
        }
    }
    data class Dimen(@DimenRes val resId: Int) : SizeVO() {
        override fun get(context: Context): Float {
            return context.resources.getDimension(resId)
        }
    }
    data class Value(val value: Float) : SizeVO() {
        override fun get(context: Context): Float {
            return value
        }
    }
    object Zero : SizeVO() {
        override fun get(context: Context): Float {
            return 0f
        }
    }

    abstract fun get(context: Context): Float
}
