/*
 * Maps a stored throwable to a localized error message through ErrorData, resolved only once a
 * Context is supplied.
 */
package com.meldalor.tickets.ui.view

import android.content.Context
import com.meldalor.data.wrapper.ErrorData

internal class TicketFormFragmentGeneralSubmitCallbackOnFailureClosure3(private val exception: Throwable) : (Context) -> String {
    override fun invoke(context: Context): String =
            ErrorData.fromException(exception).getUiDescription(context)
}
