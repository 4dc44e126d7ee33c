/*
 * Reads a required serializable fragment argument as a LineType. It throws
 * UninitializedPropertyAccessException when the argument is missing or has another type. Otherwise
 * it passes the value to the optional block before returning it.
 */
package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment
import com.meldalor.sdk.line.model.LineType

class LineEventsPagerFragmentSpecialInlinedArgOrThrowClosure(private val fragment: Fragment,
                                                             private val argumentName: String,
                                                             private val block: ((LineType) -> Unit)?) : Function0<LineType> {
    override fun invoke(): LineType {
        return ((fragment.arguments?.getSerializable(argumentName) as? LineType) ?: throw UninitializedPropertyAccessException("${Int::class.java.canonicalName} missing"))
                .also {
                    block?.invoke(it)
                }
    }
}
