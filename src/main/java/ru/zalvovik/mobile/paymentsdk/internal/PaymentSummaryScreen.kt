/*
 * Describes the payment summary screen as a FragmentHost that passes its constructor values to a
 * PaymentActionsFragment as arguments.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.fragment.app.Fragment
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

/**
 * Представляет экран с отображением содержимого и действий платежа
 *
 */
internal class PaymentSummaryScreen(
    private val paymentSummary: PaymentSummary,
    private val initialUrl: String? = null,
    private val processTerminalActionsOnly: Boolean = false,
    private val transferMessage: String? = null
) : FragmentHost {

    /**
     * A getter rather than a stored value, so each read creates a new fragment with the same four
     * arguments under fixed keys, including null ones.
     */
    override val fragment: Fragment
        get() = PaymentActionsFragment().withArguments(
            "ARG_INITIAL_URL" to initialUrl,
            "ARG_PROCESS_TERMINAL_ACTIONS_ONLY" to processTerminalActionsOnly,
            "ARG_PAYMENT_SUMMARY" to paymentSummary,
            "ARG_TRANSFER_MESSAGE" to transferMessage,
        )
}
