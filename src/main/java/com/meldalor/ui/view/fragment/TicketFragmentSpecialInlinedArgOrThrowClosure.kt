package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment
import kotlin.UninitializedPropertyAccessException

// Reads a required Long argument of the fragment and fails if it is missing.
class TicketFragmentSpecialInlinedArgOrThrowClosure(
        private val fragment: Fragment,
        private val argumentName: String,
        private val block: ((Long) -> Unit)?) : () -> Long {

    override fun invoke(): Long {
        // A missing arguments bundle, a missing key or a value of another type all end in the
        // exception below.
        val arg = (fragment.arguments?.getSerializable(argumentName) as? Long)
                ?: throw UninitializedPropertyAccessException("${Int::class.java.canonicalName} missing")

        // The optional callback sees the value before it is returned, and runs again on every
        // call.
        block?.invoke(arg)

        return arg
    }
}
