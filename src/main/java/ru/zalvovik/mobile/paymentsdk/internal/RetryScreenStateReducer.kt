/*
 * Reducer that stops the loader and shows the retry screen only when the view model reports a
 * summary refresh, copying every other field unchanged.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class RetryScreenStateReducer(
    private val viewModel: PaymentActionsViewModel
) : (PaymentActionsViewState) -> PaymentActionsViewState {

    override fun invoke(state: PaymentActionsViewState): PaymentActionsViewState {
        return state.copy(
            loaderViewState = ProgressState.Idle,
            showRetryScreen = viewModel.isSummaryRefresh
        )
    }
}
