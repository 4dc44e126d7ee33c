/*
 * Reads a required serializable fragment argument as an Int. It throws
 * UninitializedPropertyAccessException when the argument is absent or not an Int. Otherwise it
 * gives the value to the optional block and returns it.
 */
package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment

class LineEventsPagerFragmentSpecialInlinedArgOrThrowClosure2(private val fragment: Fragment,
                                                              private val argumentName: String,
                                                              private val block: ((Int) -> Unit)?) : Function0<Int> {
    override fun invoke(): Int {
        return ((fragment.arguments?.getSerializable(argumentName) as? Int) ?: throw UninitializedPropertyAccessException("${Int::class.java.canonicalName} missing"))
                .also {
                    block?.invoke(it)
                }
    }
}
