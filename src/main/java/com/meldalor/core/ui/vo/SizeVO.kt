/*
 * Sealed size values that become a Float only once a Context is given: zero, a stored float, a dip
 * count passed through context.dip, or a dimension resource.
 */
package com.meldalor.core.ui.vo

import android.content.Context
import androidx.annotation.DimenRes
import com.meldalor.android.extension.dip

sealed class SizeVO {
    abstract fun get(context: Context): Float

    object Zero : SizeVO() {

        override fun get(context: Context) = 0.toFloat()

    }

    data class Value(val value: Float) : SizeVO() {

        override fun get(context: Context) = value

    }

    data class Dip(val dip: Int) : SizeVO() {

        override fun get(context: Context) = context.dip(dip).toFloat()

    }

    data class Dimen(@DimenRes val resId: Int) : SizeVO() {

        /**
         * getDimension scales the resource by the display metrics and keeps any fraction rather
         * than rounding.
         */
        override fun get(context: Context) = context.resources.getDimension(resId)

    }

}
