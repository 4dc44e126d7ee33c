/*
 * Reads the TabletLinePayload stored under the "payload" key in the fragment's arguments, and
 * fails at once when it is not there.
 */
package com.meldalor.line.tablet.ui.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.line.tablet.ui.view.data.TabletLinePayload

class TabletLineFragmentSpecialInlinedGetPayloadClosure(private val fragment: Fragment) : () -> TabletLinePayload {

    override fun invoke(): TabletLinePayload {
        val payload = fragment.arguments?.getParcelable<TabletLinePayload>(
                "payload"
        )
        // Null arguments and a missing entry both end here, with the class's canonical name
        // followed by " missing" as the message.
        return payload ?: throw UninitializedPropertyAccessException(
                TabletLinePayload::class.java.canonicalName + MSG_MISSING
        )
    }

    private companion object {

        private const val MSG_MISSING = " missing"
    }
}
