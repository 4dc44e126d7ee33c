/*
 * Reads the IdentPayload under the "payload" key of the fragment's arguments on each call. Missing
 * arguments or a missing payload raise UninitializedPropertyAccessException naming the class.
 */
package com.meldalor.process.ident.ui.view

import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.meldalor.process.ident.ui.data.IdentPayload

import kotlin.UninitializedPropertyAccessException

class IdentFragmentSpecialInlinedGetPayloadClosure(private val fragment: Fragment) : () -> IdentPayload {

    override operator fun invoke() =
        fragment.arguments?.getParcelable<IdentPayload>("payload")
            ?: throw UninitializedPropertyAccessException(IdentPayload::class.java.canonicalName + " missing")
}
