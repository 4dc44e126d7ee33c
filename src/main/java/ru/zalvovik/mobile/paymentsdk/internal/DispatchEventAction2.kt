/*
 * Wraps sending the CloseClicked intent to the store as a no-argument callable.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class DispatchEventAction2(val store: PaymentSummaryView2) : () -> Unit {

    override fun invoke() = store.dispatch(PaymentFlowStore2.Intent2.CloseClicked)
}
