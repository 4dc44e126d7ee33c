/*
 * Returns the fragment argument stored under argumentName as a DataBundle, or null if there are no
 * arguments, no such key, or a value of another type.
 */
package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment

class BetResultDialogFragmentSpecialInlinedArgOrNullClosure(
    private val fragment: Fragment,
    private val argumentName: String
) : () -> BetResultDialogFragment.DataBundle? {
    override fun invoke(): BetResultDialogFragment.DataBundle? =
        (fragment.arguments?.getSerializable(argumentName) as? BetResultDialogFragment.DataBundle)
}
