/*
 * Reads a Form stored as a serializable fragment argument under the given name, passes it to an
 * optional block, then returns that same Form.
 */
package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment
import com.meldalor.sdk.form.model.Form
import kotlin.UninitializedPropertyAccessException

class PaymentFormFragmentSpecialInlinedArgOrThrowClosure3(
    private val fragment: Fragment,
    private val argumentName: String,
    private val block: ((Form) -> Unit)?
) : () -> Form {
    override fun invoke(): Form {
        // A null arguments bundle, a missing key or a value that is not a Form all end in the
        // exception.
        val value = fragment.arguments?.getSerializable(argumentName) as? Form
            ?: throw UninitializedPropertyAccessException(
                "${Int::class.java.canonicalName} missing"
            )

        // Runs only when a block was supplied.
        block?.invoke(value)

        return value
    }
}
