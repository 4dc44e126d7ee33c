/*
 * Reads the PasswordChangePayload stored under the "payload" key of a fragment's arguments. If the
 * arguments are null or hold no such entry, invoke throws UninitializedPropertyAccessException
 * naming the payload class rather than returning null.
 */
package com.meldalor.process.passwordchange.ui.view.orchestrator

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangePayload

class PasswordChangeOrchestratorFragmentSpecialInlinedGetPayloadClosure(
    private val fragment: Fragment
) : () -> PasswordChangePayload {

    override fun invoke(): PasswordChangePayload {
        return fragment.arguments?.getParcelable<PasswordChangePayload>("payload")
            ?: throw UninitializedPropertyAccessException("${PasswordChangePayload::class.java.canonicalName} missing")
    }
}
