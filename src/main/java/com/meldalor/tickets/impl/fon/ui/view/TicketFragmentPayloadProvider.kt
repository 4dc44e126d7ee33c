/*
 * Reads the TicketPayload parcelable stored under the "payload" key of a fragment's arguments.
 */
package com.meldalor.tickets.impl.fon.ui.view

import androidx.fragment.app.Fragment

import com.meldalor.core.commons.payload.TicketPayload

import kotlin.UninitializedPropertyAccessException

internal class TicketFragmentPayloadProvider(private val fragment: Fragment) : Function0<TicketPayload> {
	override fun invoke(): TicketPayload {
		val args = fragment.arguments

		// Missing arguments and a missing key both end in UninitializedPropertyAccessException
		// rather than a null result.
		return if (args != null) {
			args.getParcelable<TicketPayload>("payload")
		} else {
			null
		} ?: throw UninitializedPropertyAccessException("${TicketPayload::class.java.canonicalName} missing")
	}
}
