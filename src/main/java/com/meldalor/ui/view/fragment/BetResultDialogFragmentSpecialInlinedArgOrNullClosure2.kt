/*
 * Returns the fragment argument stored under argumentName as an Event, or null if there are no
 * arguments, no such key, or a value of another type.
 */
package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment

import com.meldalor.sdk.line.model.Event

class BetResultDialogFragmentSpecialInlinedArgOrNullClosure2(
        private val fragment: Fragment,
        private val argumentName: String
) : () -> Event? {
    override fun invoke(): Event? =
            (fragment.arguments?.getSerializable(argumentName) as? Event)
}
