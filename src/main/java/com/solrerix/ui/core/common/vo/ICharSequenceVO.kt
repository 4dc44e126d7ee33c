/*
 * Declares serializable text resolved with a Context; the companion factory returns the internal
 * lambda-backed CharSequenceVO.
 */
package com.solrerix.ui.core.common.vo

import android.content.Context

import java.io.Serializable

interface ICharSequenceVO : Serializable {

    fun get(context: Context): CharSequence

    companion object {
        fun Callback(callback: (Context) -> CharSequence): ICharSequenceVO {
            return CharSequenceVO(callback)
        }
    }
}
