/*
 * Reads the TicketsPayload stored under the "payload" argument key. If the arguments or that entry
 * are absent, it throws UninitializedPropertyAccessException naming the payload class.
 */
package com.meldalor.tickets.impl.fon.ui.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.core.commons.payload.TicketsPayload

internal class TicketsPayloadReader(private val fragment: Fragment) : () -> TicketsPayload {

    /**
     * A value of another Parcelable type fails the cast with ClassCastException.
     */
    override fun invoke(): TicketsPayload =
        ((fragment.arguments?.getParcelable<Parcelable>("payload")
            ?: throw UninitializedPropertyAccessException("${TicketsPayload::class.java.canonicalName} missing"))
                as TicketsPayload)
}
