/*
 * Returns the TopPayload stored under the "payload" key of the fragment's arguments bundle.
 */
package com.meldalor.top.ui.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.top.ui.data.TopPayload

class TopFragmentSpecialInlinedGetPayloadClosure(private val fragment: Fragment) :
    () -> TopPayload {

    override fun invoke(): TopPayload {
        fragment.arguments?.let { arguments ->
            val payload = arguments.getParcelable<TopPayload>("payload")

            if (payload != null) {
                return payload
            }
        }

        // Reached when the arguments are null or hold no payload; the message is the class's
        // canonical name followed by " missing".
        throw UninitializedPropertyAccessException(
            "${TopPayload::class.java.canonicalName} missing"
        )
    }
}
