/*
 * Wraps an IErrorData so its UI description can be built later from whatever Context the caller
 * supplies.
 */
package com.meldalor.tickets.impl.fon.ui.view

import android.content.Context

import com.meldalor.core.api.data.IErrorData

internal class TicketFragmentShowError(private val receiver: IErrorData): Function1<Context, String> {
	override operator fun invoke(context: Context): String = receiver.getUiDescription(context)
}
