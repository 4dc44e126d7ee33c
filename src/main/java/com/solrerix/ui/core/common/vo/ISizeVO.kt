/*
 * Describes a size resolved to a float with a Context, built from dips, dimension resources or raw
 * values, plus a constant Zero.
 */
package com.solrerix.ui.core.common.vo

import android.content.Context

import androidx.annotation.DimenRes

interface ISizeVO {

    fun get(context: Context): Float

    companion object {
        fun Dip(dip: Int): ISizeVO {
            return SizeVO.Dip(dip)
        }

        fun Dimen(@DimenRes resId: Int): ISizeVO {
            return SizeVO.Dimen(resId)
        }

        fun Value(value: Float): ISizeVO {
            return SizeVO.Value(value)
        }

        /**
         * Converts first, so 12 becomes 12f, then uses the Float overload.
         */
        fun Value(value: Int): ISizeVO = Value(value.toFloat())
    }

    object Zero : ISizeVO {
        override fun get(context: Context): Float {
            return 0f
        }
    }
}
