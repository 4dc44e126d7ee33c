/*
 * Reads the named fragment argument as an EventTargetDTO, returning null when arguments are
 * missing, the key is absent, or the stored value has another type.
 */
package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment
import com.meldalor.data.dto.EventTargetDTO

class EventFragmentSpecialInlinedArgOrNullClosure2(private val fragment: Fragment, private val argumentName: String) : () -> EventTargetDTO? {
    override fun invoke(): EventTargetDTO? {
        return fragment.arguments?.getSerializable(argumentName)
                as? EventTargetDTO
    }
}
