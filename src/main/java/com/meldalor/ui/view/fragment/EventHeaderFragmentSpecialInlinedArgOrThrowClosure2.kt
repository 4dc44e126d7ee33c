/*
 * Reads a required Int fragment argument by name, passes it to the optional block, then returns
 * it.
 */
package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment

class EventHeaderFragmentSpecialInlinedArgOrThrowClosure2(
    private val fragment: Fragment,
    private val argumentName: String,
    private val block: ((Int) -> Unit)?
) : Function0<Int> {

    override fun invoke(): Int {
        // No arguments bundle, a missing key or a non-Int value throws
        // UninitializedPropertyAccessException before block runs, so block only sees a value that
        // was found.
        return fragment.arguments
            ?.getSerializable(argumentName)
            .let { result ->
                if (result is Int) result
                else throw UninitializedPropertyAccessException("int missing")
            }
            .also { value ->
                block?.invoke(value)
            }
    }
}
