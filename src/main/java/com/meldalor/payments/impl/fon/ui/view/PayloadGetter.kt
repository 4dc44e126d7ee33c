/*
 * Reads the Parcelable stored under the "payload" key of a fragment's arguments, and throws
 * UninitializedPropertyAccessException naming PaymentPayload when the arguments or that entry are
 * absent.
 */
package com.meldalor.payments.impl.fon.ui.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.payments.api.ui.data.PaymentPayload

class PayloadGetter(
    private val fragment: Fragment
) : () -> Parcelable {
    override fun invoke(): Parcelable {
        return fragment.arguments?.getParcelable("payload")
            ?: throw UninitializedPropertyAccessException("${PaymentPayload::class.java.canonicalName} missing")
    }
}
