/*
 * Reads a SimpleIdentPayload from a fragment's arguments under a given key, hands it to an
 * optional block, then returns it.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view.orchestrator

import androidx.fragment.app.Fragment
import com.meldalor.process.ident.identprocess.simple.ui.data.SimpleIdentPayload

class SimpleIdentOrchestratorFragmentSpecialInlinedArgOrThrowClosure(
    private val fragment: Fragment,
    private val argumentName: String,
    private val block: ((SimpleIdentPayload) -> Unit)?,
) : () -> SimpleIdentPayload {

    override operator fun invoke(): SimpleIdentPayload {
        // Both null arguments and a missing entry end in UninitializedPropertyAccessException
        // naming the payload class.
        val payload: SimpleIdentPayload = fragment.arguments
            ?.getParcelable(argumentName)
            ?: throw UninitializedPropertyAccessException("${SimpleIdentPayload::class.java.canonicalName} missing")

        // The block runs before the payload is returned; a null block is skipped.
        block?.invoke(payload)

        return payload
    }
}
