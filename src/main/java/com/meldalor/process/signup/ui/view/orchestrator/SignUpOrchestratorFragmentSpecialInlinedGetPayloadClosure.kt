/*
 * Reads a fragment's SignUpPayload on demand, failing loudly instead of returning null when it is
 * absent.
 */
package com.meldalor.process.signup.ui.view.orchestrator

import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.meldalor.process.signup.ui.data.SignUpPayload

import kotlin.UninitializedPropertyAccessException

class SignUpOrchestratorFragmentSpecialInlinedGetPayloadClosure(
    private val fragment: Fragment
) : Function0<SignUpPayload> {

    override fun invoke(): SignUpPayload {
        // Arguments may be null or lack the "payload" key; either case throws, naming the payload
        // class.
        return fragment.arguments?.getParcelable<SignUpPayload>("payload")
            ?: throw UninitializedPropertyAccessException("${SignUpPayload::class.java.canonicalName} missing")
    }
}
