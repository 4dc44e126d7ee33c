/*
 * Supplies the Parcelable stored under the "payload" key of the fragment's arguments, reading it
 * again on every call instead of caching it.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.responsiblegaming.api.ui.data.DepositLimitsPayload
import kotlin.UninitializedPropertyAccessException

class DepositLimitsPayloadGetter(private val fragment: Fragment) : () -> Parcelable {

    @Suppress("DEPRECATION")
    override fun invoke(): Parcelable {
        // Throws UninitializedPropertyAccessException naming DepositLimitsPayload when the
        // arguments or the key are missing; the value is not checked to be a DepositLimitsPayload.
        return fragment.arguments?.getParcelable<Parcelable>("payload")
            ?: throw UninitializedPropertyAccessException(
                DepositLimitsPayload::class.java.canonicalName + " missing"
            )
    }
}
