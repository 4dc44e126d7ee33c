/*
 * Reads a serializable fragment argument by key as a mutable list. It returns null when there are
 * no arguments, no value, or a value that is not a list.
 */
package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment

@Suppress("UNCHECKED_CAST")
class LineEventsPagerFragmentSpecialInlinedArgOrNullClosure<T>(private val fragment: Fragment,
                                                               private val argumentName: String) : Function0<MutableList<T>?> {
    override fun invoke(): MutableList<T>? {
        return fragment.arguments?.getSerializable(argumentName) as? MutableList<T>
    }
}
