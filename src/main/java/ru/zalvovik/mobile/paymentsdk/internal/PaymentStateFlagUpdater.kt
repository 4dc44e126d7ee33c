/*
 * A function object that returns a copy of a SberPayViewState whose isSaveBindingChecked equals
 * the enabled flag given at construction.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PaymentStateFlagUpdater(
    val enabled: Boolean
) : (SberPayViewState) -> SberPayViewState {
    override fun invoke(paymentInfoState: SberPayViewState): SberPayViewState {
        return paymentInfoState.copy(isSaveBindingChecked = enabled)
    }
}
