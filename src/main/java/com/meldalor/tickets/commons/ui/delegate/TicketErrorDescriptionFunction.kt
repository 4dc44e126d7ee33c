/*
 * Turns stored error data into a user-facing description, deferring the lookup until a Context is
 * supplied.
 */
package com.meldalor.tickets.commons.ui.delegate

import android.content.Context

import com.meldalor.core.api.data.IErrorData

internal class TicketErrorDescriptionFunction(

    private val errorData: IErrorData

) : (Context) -> String {

    override fun invoke(context: Context): String {
        return errorData.getUiDescription(context)
    }

}
