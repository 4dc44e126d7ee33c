/*
 * Does the same lookup for the code argument: returns the serialized Int stored under
 * argumentName, runs block if one is given, and throws when there are no arguments or no Int under
 * that key.
 */
package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment

class PinCodeFragmentSpecialInlinedArgOrThrowClosure2(
    private val fragment: Fragment,
    private val argumentName: String,
    private val block: ((Int) -> Unit)?
) : () -> Int {

    override fun invoke(): Int {
        val result = (fragment.arguments?.getSerializable(argumentName) as? Int)
            ?: throw UninitializedPropertyAccessException(Int::class.java.canonicalName + " missing")

        block?.invoke(result)

        return result
    }

}
