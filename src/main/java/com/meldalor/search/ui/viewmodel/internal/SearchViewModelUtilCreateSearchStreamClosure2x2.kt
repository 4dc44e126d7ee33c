/*
 * Wraps an event response as a function that produces its user-facing error text through ErrorData
 * for a given Context.
 */
package com.meldalor.search.ui.viewmodel.internal

import android.content.Context
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.line.EventResponse

internal class SearchViewModelUtilCreateSearchStreamClosure2x2(private val response: EventResponse) : (Context) -> String {

    override fun invoke(context: Context): String {
        return ErrorData.fromResponse(response).getUiDescription(context)
    }
}
