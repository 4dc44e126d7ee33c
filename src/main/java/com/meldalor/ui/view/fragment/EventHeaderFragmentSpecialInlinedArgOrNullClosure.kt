/*
 * Reads a serializable fragment argument by name and returns it only if it is an EventTargetDTO.
 */
package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment
import com.meldalor.data.dto.EventTargetDTO

class EventHeaderFragmentSpecialInlinedArgOrNullClosure(
    private val fragment: Fragment,
    private val argumentName: String
) : Function0<EventTargetDTO?> {

    override fun invoke(): EventTargetDTO? {
        // No arguments bundle, a missing key and a value of another type all yield null.
        return fragment.arguments
            ?.getSerializable(argumentName)
            .let { result ->
                if (result is EventTargetDTO) result else null
            }
    }
}
