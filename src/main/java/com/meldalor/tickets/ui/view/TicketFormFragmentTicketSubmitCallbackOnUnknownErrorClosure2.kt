/*
 * Builds a localized error message from a failed ticket submit response with
 * ErrorData.fromResponse, deferring the text lookup until a Context is available.
 */
package com.meldalor.tickets.ui.view

import android.content.Context
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.customer_support.response.TicketSubmitFormResponse

internal class TicketFormFragmentTicketSubmitCallbackOnUnknownErrorClosure2(private val response: TicketSubmitFormResponse) : (Context) -> String {
    override fun invoke(context: Context): String =
            ErrorData.fromResponse(response).getUiDescription(context)
}
