/*
 * Reads a required Parcelable argument from a fragment's arguments bundle when invoked, hands it
 * to an optional block, and returns it.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.orchestrator

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.data.PassportDataCompletionPayload
import kotlin.UninitializedPropertyAccessException

class PassportDataCompletionOrchestratorFragmentSpecialInlinedArgOrThrowClosure(
    private val fragment: Fragment,
    private val argumentName: String,
    private val block: ((Parcelable) -> Unit)?
) : () -> Parcelable {
    override fun invoke(): Parcelable {
        // The block runs only when a value is found, before it is returned. Missing arguments or a
        // missing key raise UninitializedPropertyAccessException instead.
        return (fragment.arguments?.getParcelable<Parcelable>(argumentName))?.also { block?.invoke(it) }
            ?: throw UninitializedPropertyAccessException("${PassportDataCompletionPayload::class.java.canonicalName} missing")
    }
}
