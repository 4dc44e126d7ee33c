/*
 * Each time it is invoked, reads the EventPayload stored under "payload" in the fragment's
 * arguments. It throws UninitializedPropertyAccessException when the arguments or that entry are
 * absent.
 */
package com.meldalor.event.ui.view

import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.meldalor.event.ui.data.EventPayload

import kotlin.UninitializedPropertyAccessException

class EventFragmentSpecialInlinedGetPayloadClosure(private val fragment: Fragment) : () -> EventPayload {

    override fun invoke(): EventPayload = fragment.arguments
        ?.getParcelable<EventPayload>("payload")
        ?: throw UninitializedPropertyAccessException("${EventPayload::class.java.canonicalName} missing")

}
