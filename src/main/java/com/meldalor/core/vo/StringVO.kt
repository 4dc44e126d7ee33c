/*
 * Serializable text values resolved with a Context: fixed text, a string resource with stored
 * format arguments, or a lambda run on each call. Every form resolves with or without extra
 * arguments; Plain and Callback pass their text to String.format, while Resource formats through
 * getString.
 */
package com.meldalor.core.vo

import android.content.Context
import androidx.annotation.StringRes
import java.io.Serializable

sealed class StringVO : Serializable {

    data class Plain(val text: String) : StringVO() {
        override fun get(context: Context): String {
            return text
        }

        override fun get(context: Context, vararg params: Any?): String {
            return String.format(text, *params)
        }
    }

    class Resource(
        @StringRes val resId: Int,
        vararg val params: Any
    ) : StringVO() {

        override fun get(context: Context): String {
            return context.getString(resId, *params)
        }

        /**
         * The passed params replace the stored ones rather than adding to them.
         */
        override fun get(context: Context, vararg params: Any?): String {
            return context.getString(resId, *params)
        }

        /**
         * Params are compared by array contents because array equals is identity; hashCode uses
         * contentHashCode to stay consistent.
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
        override fun get(context: Context): String {
            return callback.invoke(context)
        }

        override fun get(context: Context, vararg params: Any?): String {
            return String.format(callback.invoke(context), *params)
        }
    }

    abstract fun get(context: Context): String

    abstract fun get(context: Context, vararg params: Any?): String
}
