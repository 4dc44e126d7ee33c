package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment

/**
 * Reads the serializable list argument.
 *
 * @param fragment a fragment that holds the argument.
 * @param argumentName the argument name.
 */
class LineTournamentsPagerFragmentSpecialInlinedArgOrNullClosure(
    private val fragment: Fragment,
    private val argumentName: String
) : () -> List<*>? {

    /**
     * Returns null when the fragment has no arguments, the key is absent, or the stored value is
     * not a List; element types are not checked.
     */
    override fun invoke(): List<*>? =
        fragment.arguments?.getSerializable(argumentName) as? List<*>
}
