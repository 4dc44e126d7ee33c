/*
 * Reads the Parcelable stored under "payload" in the fragment's arguments on each call, and throws
 * UninitializedPropertyAccessException when the arguments or that entry are absent.
 */
package com.meldalor.process.android.depositlimits.ui.view.orchestrator

import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.meldalor.core.commons.payload.DepositLimitsPayloadDeprecated

class FragmentPayloadProvider(private val fragment: Fragment) : () -> Parcelable {

    override fun invoke(): Parcelable {
        return fragment.arguments?.getParcelable<Parcelable>("payload")
            ?: throw UninitializedPropertyAccessException(
                "${DepositLimitsPayloadDeprecated::class.java.canonicalName} missing"
            )
    }
}
