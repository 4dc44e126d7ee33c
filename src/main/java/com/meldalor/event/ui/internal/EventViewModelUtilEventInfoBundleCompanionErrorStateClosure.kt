/*
 * Wraps error data as a function that builds its UI description text from whichever Context it is
 * given.
 */
package com.meldalor.event.ui.internal

import android.content.Context

import com.meldalor.data.wrapper.ErrorData

internal class EventViewModelUtilEventInfoBundleCompanionErrorStateClosure(private val errorData: ErrorData) : (Context) -> String {
    override fun invoke(context: Context) =
        errorData.getUiDescription(context)
}
