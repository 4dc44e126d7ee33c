/*
 * Text that resolves against a Context: a literal, a string resource with stored format arguments,
 * or a lambda. The vararg get overload formats the resolved text with the caller's arguments.
 */
package com.solrerix.ui.core.common.vo

import android.content.Context
import androidx.annotation.StringRes
import java.util.Locale

sealed class StringVO : IStringVO {
    data class Plain(val text: String) : StringVO() {
        override fun get(context: Context): String = text

        override fun get(
            context: Context,
            vararg params: Any
        ): String = String.format(text, *params)
    }

    class Resource(@StringRes val resId: Int, vararg val params: Any?) : StringVO() {
        /**
         * Even with no stored params, the text still goes through String.format, so a literal % in
         * the resource must be escaped.
         */
        override fun get(context: Context): String =
            String.format(Locale.getDefault(), context.getString(resId), *params)

        /**
         * The caller's params replace the stored ones rather than adding to them.
         */
        override fun get(
            context: Context,
            vararg params: Any
        ): String = String.format(Locale.getDefault(), context.getString(resId), *params)

        /**
         * Written by hand because params is an array. contentEquals compares its elements, where
         * array equals would compare references.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Resource) return false

            if (resId != other.resId) return false
            if (!params.contentEquals(other.params)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = resId
            result = 31 * result + params.contentHashCode()
            return result
        }
    }

    data class Callback(private val callback: (Context) -> String) : StringVO() {
        override fun get(context: Context): String = callback(context)

        override fun get(
            context: Context,
            vararg params: Any
        ): String = String.format(callback(context), *params)
    }
}
