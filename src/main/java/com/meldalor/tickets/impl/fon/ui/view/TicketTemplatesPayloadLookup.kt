/*
 * Reads the Parcelable under the "payload" key from the fragment's arguments on each call. It
 * throws UninitializedPropertyAccessException when there are no arguments or the key holds
 * nothing.
 */
package com.meldalor.tickets.impl.fon.ui.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.tickets.api.ui.data.TicketTemplatesPayload

class TicketTemplatesPayloadLookup(private val fragment: Fragment)
    : () -> Parcelable {

    override fun invoke(): Parcelable {
        return fragment.arguments?.getParcelable<Parcelable>("payload")
            ?: throw UninitializedPropertyAccessException("${TicketTemplatesPayload.Normal::class.java.canonicalName} missing")
    }

}
