/*
 * Creates a new EditMessageFragment on every read of fragment, passing the initial message under
 * the ARG_MESSAGE key.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.fragment.app.Fragment

internal class MessageFragmentFactory(private val initialMessage: String) : FragmentHost {
    override val fragment: Fragment get() =
        EditMessageFragment().withArguments(
            "ARG_MESSAGE" to initialMessage
        )
}
