package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment
import com.meldalor.ui.viewmodel.contract.ITicketViewModel
import kotlin.UninitializedPropertyAccessException

// Reads a required ticket type argument of the fragment and fails if it is missing.
class TicketFragmentSpecialInlinedArgOrThrowClosure2(
        private val fragment: Fragment,
        private val argumentName: String,
        private val block: ((ITicketViewModel.Type) -> Unit)?) : () -> ITicketViewModel.Type {

    override fun invoke(): ITicketViewModel.Type {
        // A missing arguments bundle, a missing key or a value that is not a ticket type all end
        // in the exception below.
        val arg = (fragment.arguments?.getSerializable(argumentName) as? ITicketViewModel.Type)
                ?: throw UninitializedPropertyAccessException("${Int::class.java.canonicalName} missing")

        // The optional callback receives the ticket type before it is returned, and runs again on
        // each call.
        block?.invoke(arg)

        return arg
    }
}
