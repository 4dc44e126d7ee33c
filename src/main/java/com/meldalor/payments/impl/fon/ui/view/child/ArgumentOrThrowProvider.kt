/*
 * Supplies a Parcelable read from a fragment's arguments bundle, optionally handing it to a
 * side-effect block first, and throws when it is absent
 */
package com.meldalor.payments.impl.fon.ui.view.child

import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.meldalor.payments.api.ui.data.WithdrawalPayload

import kotlin.UninitializedPropertyAccessException

private class ArgumentOrThrowProvider(
    private val thisArgOrThrow: Fragment,
    private val argumentName: String,
    private val block: ((Parcelable) -> Unit)?
) : () -> Parcelable by {
    /**
     * Each call rereads the bundle, so the block runs on every successful read; a null bundle and
     * a missing key both throw, and the message always names WithdrawalPayload whatever key was
     * asked for
     */
    thisArgOrThrow.arguments
        ?.getParcelable<Parcelable>(argumentName)
        ?.also { block?.invoke(it) }
        ?: throw UninitializedPropertyAccessException("${WithdrawalPayload::class.java.canonicalName} missing")
}
