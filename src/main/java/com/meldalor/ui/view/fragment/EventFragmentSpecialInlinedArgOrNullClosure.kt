/*
 * Reads the named fragment argument as an Event, returning null when arguments are missing, the
 * key is absent, or the value is not an Event.
 */
package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment
import com.meldalor.sdk.line.model.Event

class EventFragmentSpecialInlinedArgOrNullClosure(private val fragment: Fragment, private val argumentName: String) : () -> Event? {
    override fun invoke(): Event? {
        return fragment.arguments?.getSerializable(argumentName)
                as? Event
    }
}
