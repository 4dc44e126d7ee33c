/*
 * Reads a required ITicketViewModel.Type from the fragment's arguments under argumentName, passes
 * it to the optional block, and returns it.
 */
package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment
import com.meldalor.ui.viewmodel.contract.ITicketViewModel
import java.io.Serializable

class TicketFormFragmentSpecialInlinedArgOrThrowClosure2(private val fragment: Fragment,
                                                         private val argumentName: String,
                                                         private val block: ((ITicketViewModel.Type) -> Unit)?)
    : () -> ITicketViewModel.Type {
    override operator fun invoke(): ITicketViewModel.Type {
        // Null arguments, an absent key or a value of another type all end in the thrown
        // exception, never in a null result.
        val result = (fragment.arguments
                ?.getSerializable(argumentName) as? ITicketViewModel.Type
                ?: throw UninitializedPropertyAccessException(Int::class.java.canonicalName + " missing"))
        block?.invoke(result)
        return result
    }
}
