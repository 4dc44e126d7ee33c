/*
 * Reads a required Parcelable argument from a fragment, runs an optional block on it and returns
 * it, throwing when the argument is absent.
 */
package com.meldalor.payments.ui.view.child

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.payments.ui.data.DepositPayload

class DepositFragmentSpecialInlinedArgOrThrowClosure(
        private val fragment: Fragment,
        private val argumentName: String,
        private val block: ((Parcelable) -> Unit)?
) : Function0<Parcelable> {

    override fun invoke(): Parcelable {
        // A missing arguments bundle and a missing key both end in
        // UninitializedPropertyAccessException.
        val depositPayload = fragment.arguments?.getParcelable<Parcelable>(argumentName) ?: throw UninitializedPropertyAccessException(DepositPayload::class.java.canonicalName + " missing")
        // The block runs before the value is returned, so the caller sees its effects first.
        block?.invoke(depositPayload)
        return depositPayload
    }

}
