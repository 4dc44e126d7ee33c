/*
 * Reads a Mode from the fragment's arguments by key, and falls back to the given default when the
 * arguments are null, the key is absent, or the stored value is not a Mode.
 */
package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment

class BetKeyboardFragmentSpecialInlinedArgOrDefaultClosure(
        private val fragment: Fragment,
        private val argumentName: String,
        private val defaultValue: BetKeyboardFragment.Mode
): () -> BetKeyboardFragment.Mode {

    override
    fun invoke() = fragment.arguments?.getSerializable(argumentName) as? BetKeyboardFragment.Mode
            ?: defaultValue
}
