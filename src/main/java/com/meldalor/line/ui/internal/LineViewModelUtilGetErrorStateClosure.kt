/*
 * Defers turning an ErrorData into display text until a Context is supplied, then calls
 * getUiDescription.
 */
package com.meldalor.line.ui.internal

import android.content.Context

import com.meldalor.data.wrapper.ErrorData

internal class LineViewModelUtilGetErrorStateClosure(private val error: ErrorData) : (Context) -> String {
    override fun invoke(context: Context) = error.getUiDescription(context)
}
