/*
 * Wraps a fragment-argument lookup as a function value that returns the stored Parcelable,
 * throwing when it is absent, after passing it to an optional callback.
 */
package com.meldalor.payments.impl.fon.ui.view.child

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.payments.api.ui.data.PaymentWebPagePayload

class PaymentWebPageArgument(
    private val fragment: Fragment,
    private val argumentName: String,
    private val block: ((Parcelable) -> Unit)?
) : () -> Parcelable {

    override fun invoke(): Parcelable {
        // Reads again on every call; the error message always names PaymentWebPagePayload,
        // whatever argumentName is.
        val value = fragment.arguments?.getParcelable<Parcelable>(argumentName) ?: throw UninitializedPropertyAccessException(
            "${PaymentWebPagePayload::class.java.canonicalName} missing"
        )
        block?.invoke(value)
        return value
    }
}
