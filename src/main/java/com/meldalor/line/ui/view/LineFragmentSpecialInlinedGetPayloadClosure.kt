/*
 * Reads the LinePayload a fragment was given in its arguments under the "payload" key.
 */
package com.meldalor.line.ui.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.line.ui.data.LinePayload
import kotlin.UninitializedPropertyAccessException

class LineFragmentSpecialInlinedGetPayloadClosure(
    val fragment: Fragment
): Function0<LinePayload> {

    override fun invoke(): LinePayload {
        val payload = fragment.arguments?.getParcelable<LinePayload>("payload")
        // Null arguments and a missing entry both end here, with the class's canonical name in the
        // message.
        return payload
            ?: throw UninitializedPropertyAccessException(LinePayload::class.java.canonicalName + " missing")
    }
}
