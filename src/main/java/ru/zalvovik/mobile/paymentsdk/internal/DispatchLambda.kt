/*
 * Wraps a PaymentSummaryView as a no-argument function that dispatches RetryClicked on each call.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class DispatchLambda(val dispatcher: PaymentSummaryView) :
    () -> Unit {
    override operator fun invoke() {
        dispatcher.dispatch(PaymentSummaryStore.Intent.RetryClicked)
    }
}
