/*
 * Reads a required Parcelable argument from a fragment's arguments by name, passes it to an
 * optional block, then returns it.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.view.orchestrator

import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.meldalor.process.ident.identprocess.gosuslugi.ui.data.GosuslugiIdentPayload

class GosuslugiIdentOrchestratorFragmentSpecialInlinedArgOrThrowClosure<T : Parcelable>(
    private val fragment: Fragment,
    private val argumentName: String,
    private val block: ((Parcelable) -> Unit)?
) :
    Function0<T> {
    override fun invoke(): T {
        // Null arguments and no value under argumentName both throw
        // UninitializedPropertyAccessException instead of returning null.
        val parcelable =
            fragment.arguments?.getParcelable<T>(argumentName)
                ?: throw UninitializedPropertyAccessException("${GosuslugiIdentPayload::class.java.canonicalName} missing")

        block?.invoke(parcelable)
        return parcelable
    }
}
