/*
 * Reads an Int fragment argument on demand for a lazy delegate and passes it to block if one is
 * given. Throws UninitializedPropertyAccessException when there are no arguments or the value is
 * not an Int.
 */
package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment

class PinCodeFragmentSpecialInlinedArgOrThrowClosure(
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
