/*
 * Reads the Parcelable stored under the fragment's "payload" argument key.
 */
package com.meldalor.event.impl.ui.view

import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.meldalor.event.api.ui.data.EventPayload

class EventFragmentPayloadGetter(private val fragment: Fragment) : () -> Parcelable {
    override fun invoke(): Parcelable {
        val payload: Parcelable? = fragment.arguments?.getParcelable("payload")

        // Throws UninitializedPropertyAccessException naming EventPayload if the fragment has no
        // arguments or no entry under that key.
        return payload
            ?: throw UninitializedPropertyAccessException("${EventPayload::class.java.canonicalName} missing")
    }
}
