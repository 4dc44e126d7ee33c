/*
 * Turns a PaymentActionsViewState into its processing form: a Loading loader with
 * request-processing title and wait text, retry screen hidden, all other fields copied unchanged.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R

internal class ProcessingStateMapper(
    private val viewModel: PaymentActionsViewModel,
) : (PaymentActionsViewState) -> PaymentActionsViewState {

    override fun invoke(state: PaymentActionsViewState) =
        state.copy(
            loaderViewState = ProgressState.Loading(
                title = TextSource.ResText(R.string.cp_payment_processing_request),
                description = TextSource.ResText(R.string.cp_please_wait),
            ),
            showRetryScreen = false,
        )
}
