/*
 * Returns the current state held by a PaymentStore2.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object StateSelector5 : (PaymentStore2) -> PaymentStore2.State {
    override fun invoke(state: PaymentStore2): PaymentStore2.State {
        return state.state
    }
}
