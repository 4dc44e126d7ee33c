/*
 * Reads the named fragment argument as a LineType and returns it, throwing
 * UninitializedPropertyAccessException when arguments are missing, the key is absent, or the value
 * is not a LineType.
 */
package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment
import com.meldalor.sdk.line.model.LineType
import kotlin.UninitializedPropertyAccessException

class EventFragmentSpecialInlinedArgOrThrowClosure(
        private val fragment: Fragment,
        private val argumentName: String,
        private val block: ((LineType) -> Unit)?,
) : () -> LineType {
    override fun invoke(): LineType {
        // The optional block gets the value before it is returned and runs only when a LineType
        // was found.
        return (fragment.arguments?.getSerializable(argumentName)
                        as? LineType
                )
                ?.apply { block?.invoke(this) }
                ?: throw UninitializedPropertyAccessException("${Int::class.java.canonicalName} missing")
    }
}
