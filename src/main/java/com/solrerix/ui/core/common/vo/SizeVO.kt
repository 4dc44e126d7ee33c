/*
 * Sizes that resolve to a pixel Float through a Context: a raw value, a dp count scaled by screen
 * density, or a dimension resource.
 */
package com.solrerix.ui.core.common.vo

import android.content.Context
import androidx.annotation.DimenRes
import kotlin.math.roundToInt

sealed class SizeVO : ISizeVO {
    data class Value(val value: Float) : SizeVO() {
        override fun get(context: Context): Float = value
    }

    data class Dip(val dip: Int) : SizeVO() {
        override fun get(context: Context): Float {
            val px = dip * context.resources.displayMetrics.density
            // Rounds to a whole pixel. For example, 3 dip at density 2.625 is 7.875, which returns
            // 8.0.
            return px.roundToInt().toFloat()
        }
    }

    data class Dimen(@DimenRes val resId: Int) : SizeVO() {
        override fun get(context: Context): Float {
            return context.resources.getDimension(resId)
        }
    }
}
