/*
 * Reads the fragment's Parcelable argument stored under the "payload" key, and fails loudly when
 * it is absent.
 */
package com.meldalor.tickets.ui.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.tickets.ui.data.TicketFormPayload

class TicketFormFragmentSpecialInlinedGetPayloadClosure(private val fragment: Fragment) : () -> Parcelable {
    /**
     * A null arguments bundle and a missing key both end in UninitializedPropertyAccessException
     * naming TicketFormPayload. The value is returned as a plain Parcelable without a cast.
     */
    override fun invoke(): Parcelable =
            fragment.arguments?.getParcelable<Parcelable>("payload")
                    ?: throw UninitializedPropertyAccessException(TicketFormPayload::class.java.canonicalName + " missing")
}
