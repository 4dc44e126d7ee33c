/*
 * Reads the SignInPayload stored under the "payload" argument key of a fragment. It throws
 * UninitializedPropertyAccessException when the arguments or that entry are absent.
 */
package com.meldalor.signin.ui.view

import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.meldalor.signin.ui.data.SignInPayload

import kotlin.UninitializedPropertyAccessException

class SignInFragmentSpecialInlinedGetPayloadClosure(private val fragment: Fragment) : () -> SignInPayload {
    override fun invoke(): SignInPayload {
        return fragment.arguments?.getParcelable<SignInPayload>("payload")
            ?: throw UninitializedPropertyAccessException("${SignInPayload::class.java.canonicalName} missing")
    }
}
