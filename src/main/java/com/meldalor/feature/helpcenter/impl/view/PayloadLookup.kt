/*
 * Supplies the parcelable stored under the "payload" argument key, re-reading the fragment's
 * arguments on every call.
 */
package com.meldalor.feature.helpcenter.impl.view

import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.meldalor.helpcenter.api.ui.data.HelpCenterPayload

class PayloadLookup(private val fragment: Fragment) : () -> Parcelable {
    override fun invoke(): Parcelable {
        // Null arguments and a missing entry both end in the exception.
        return fragment.arguments?.getParcelable<Parcelable>("payload")
            ?: throw UninitializedPropertyAccessException("${HelpCenterPayload::class.java.canonicalName} missing")
    }
}
