/*
 * Describes a serializable color that becomes an int only when get receives a Context. Companion
 * factories return the internal ColorVO variants, so callers never name them, and Transparent
 * ignores the context.
 */
package com.solrerix.ui.core.common.vo

import android.content.Context
import android.graphics.Color

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

import java.io.Serializable

interface IColorVO : Serializable {

    fun get(context: Context): Int

    companion object {

        fun Resource(@ColorRes colorResId: Int): IColorVO {
            return ColorVO.Resource(colorResId)
        }

        fun Attribute(@AttrRes attributeResId: Int): IColorVO {
            return ColorVO.Attribute(attributeResId)
        }

        fun Value(@ColorInt value: Int): IColorVO {
            return ColorVO.Value(value)
        }

        /**
         * Color.parseColor runs inside get, so a malformed string throws there rather than when
         * this is built.
         */
        fun Hex(value: String): IColorVO {
            return ColorVO.Hex(value)
        }

        fun Callback(callback: (Context) -> Int): IColorVO {
            return ColorVO.Callback(callback)
        }
    }

    object Transparent : IColorVO {

        override fun get(context: Context): Int {
            return Color.TRANSPARENT
        }
    }
}
