/*
 * Reads Settings from the fragment's arguments by key, passes them to the optional block, then
 * returns them.
 */
package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment

class BetKeyboardFragmentSpecialInlinedArgOrThrowClosure(
        private val fragment: Fragment,
        private val argumentName: String,
        private val block: ((BetKeyboardFragment.Settings) -> Unit)?
): () -> BetKeyboardFragment.Settings {

    override
    /**
     * Missing arguments or a value that is not Settings throw
     * UninitializedPropertyAccessException, so the block never receives null.
     */
    fun invoke() = (fragment.arguments?.getSerializable(argumentName) as? BetKeyboardFragment.Settings
            ?: throw UninitializedPropertyAccessException(Int::class.java.canonicalName + " missing"))
            .also { block?.invoke(it) }
}
