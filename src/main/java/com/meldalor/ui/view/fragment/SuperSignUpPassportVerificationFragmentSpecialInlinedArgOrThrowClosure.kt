package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment

// Reads a required fragment argument, failing when it is absent or of another type
class SuperSignUpPassportVerificationFragmentSpecialInlinedArgOrThrowClosure(
    private val fragment: Fragment,
    private val argumentName: String,
    private val block: ((VerificationMethodFragment.Type) -> Unit)?
) : () -> VerificationMethodFragment.Type {

    /**
     * The block runs only once a value of the expected type is found; a null arguments bundle, a
     * missing key or a wrong type all throw.
     */
    override fun invoke(): VerificationMethodFragment.Type = (fragment
        .arguments
        ?.getSerializable(argumentName) as? VerificationMethodFragment.Type)
        ?.also { block?.invoke(it) }
        ?: throw UninitializedPropertyAccessException("${Int::class.java.canonicalName} missing")
}
