/*
 * Text values that resolve to a String only when a Context is supplied, so they can be built and
 * passed around before resources are reachable. Every variant has two lookups: plain resolution,
 * and one that treats the resolved text as a format pattern and fills it with the call's
 * arguments.
 */
package com.meldalor.core.ui.vo

import android.content.Context
import androidx.annotation.StringRes
import com.meldalor.data.wrapper.ErrorData
import java.io.Serializable

sealed class StringVO : Serializable {
    abstract fun get(context: Context): String

    abstract fun get(context: Context, vararg params: Any): String

    data class Plain(val text: String) : StringVO() {

        override fun get(context: Context) = text

        /**
         * The text acts as a format pattern here, so a literal % in it has to be written as %%
         * when params are passed.
         */
        override fun get(context: Context, vararg params: Any) = String.format(text, *params)

    }

    data class Error(val errorData: ErrorData) : StringVO() {

        override fun get(context: Context) = errorData.getUiDescription(context)

        override fun get(context: Context, vararg params: Any) = String.format(
            errorData.getUiDescription(context),
            *params
        )

    }

    /**
     * The lambda runs on every get, so the text is recomputed from the current Context each time.
     */
    data class Callback(private val callback: (Context) -> String) : StringVO() {

        override fun get(context: Context) = callback(context)

        override fun get(context: Context, vararg params: Any) = String.format(
            callback(context),
            *params
        )

    }

    /**
     * The stored params fill the resource's placeholders in the one-argument get.
     */
    class Resource(@StringRes val resId: Int, vararg val params: Any) : StringVO() {

        override fun get(context: Context) =
            context.getString(resId, *params)

        /**
         * Here params names the call's arguments and shadows the stored ones, so this overload
         * formats only with what the caller passes.
         */
        override fun get(context: Context, vararg params: Any) =
            context.getString(resId, *params)

        /**
         * Arrays compare by identity by default, so params are compared by content: Resource(r, 1)
         * equals another Resource(r, 1).
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Resource) return false

            if (resId != other.resId) return false
            if (!params.contentEquals(other.params)) return false

            return true
        }

        /**
         * Combines resId with the content hash of params, so instances that are equal under equals
         * share a hash.
         */
        override fun hashCode(): Int {
            var result = resId
            result = 31 * result + params.contentHashCode()
            return result
        }

    }

}
