/*
 * Each time it is invoked, it reads the "payload" Parcelable from the fragment's arguments, and it
 * throws an exception naming TicketPayload when the arguments or that entry are absent.
 */
package com.meldalor.tickets.ui.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.tickets.ui.data.TicketPayload
import kotlin.UninitializedPropertyAccessException

class TicketFragmentSpecialInlinedGetPayloadClosure(
    private val fragment: Fragment
) : () -> Parcelable {

    override fun invoke(): Parcelable {
        val args = fragment.arguments
        return args?.getParcelable<Parcelable>("payload")
            ?: throw UninitializedPropertyAccessException("${TicketPayload::class.java.canonicalName} missing")
    }
}
