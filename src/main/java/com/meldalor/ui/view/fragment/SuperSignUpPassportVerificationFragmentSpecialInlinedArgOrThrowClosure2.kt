package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment

// Reads a required fragment argument, failing when it is absent or of another type
class SuperSignUpPassportVerificationFragmentSpecialInlinedArgOrThrowClosure2(
    private val fragment: Fragment,
    private val argumentName: String,
    private val block: ((String) -> Unit)?
) : () -> String {

    /**
     * A missing key, a null bundle or a non-String value throws rather than returning null.
     */
    override fun invoke(): String {
        // The block receives the value before it is returned, so it can observe it.
        return (fragment.arguments?.getSerializable(argumentName) as? String)
            ?.also { block?.invoke(it) }
            ?: throw UninitializedPropertyAccessException("${Int::class.java.canonicalName} missing")
    }
}
