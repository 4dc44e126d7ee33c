/*
 * Describes serializable text resolved to a String with a Context, optionally formatted with extra
 * arguments; factories wrap plain text, resource ids with stored arguments, or lambdas.
 */
package com.solrerix.ui.core.common.vo

import android.content.Context

import java.io.Serializable

interface IStringVO : Serializable {

    /**
     * Being an operator, this also allows vo[context].
     */
    operator fun get(context: Context): String
    fun get(context: Context, vararg params: Any): String

    companion object {
        val EMPTY = emptyStringVO()

        fun Plain(text: String): IStringVO {
            return StringVO.Plain(text)
        }

        fun Resource(resId: Int, vararg params: Any?): IStringVO {
            return StringVO.Resource(resId, *params)
        }

        fun Callback(callback: (Context) -> String): IStringVO {
            return StringVO.Callback(callback)
        }
    }
}
