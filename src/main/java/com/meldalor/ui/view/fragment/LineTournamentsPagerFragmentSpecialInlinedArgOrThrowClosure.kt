package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment
import com.meldalor.sdk.line.model.LineType
import kotlin.UninitializedPropertyAccessException

/**
 * Reads the 'line type' argument.
 *
 * @param fragment a fragment that holds the argument.
 * @param argumentName the argument name.
 * @param block optional code block to be performed on read the argument.
 */
class LineTournamentsPagerFragmentSpecialInlinedArgOrThrowClosure(
    private val fragment: Fragment,
    private val argumentName: String,
    private val block: ((LineType) -> Unit)?
) : () -> LineType {

    override fun invoke(): LineType {
        // A missing argument or a value of another type both throw here, so the fragment must be
        // created with this argument set.
        val type = fragment.arguments?.getSerializable(argumentName) as? LineType
            ?: throw UninitializedPropertyAccessException("${Int::class.java.canonicalName} missing")

        // The block runs only after a non-null type was read, once per invoke call.
        block?.invoke(type)
        return type
    }
}
