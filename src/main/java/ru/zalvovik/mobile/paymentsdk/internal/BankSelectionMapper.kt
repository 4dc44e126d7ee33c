/*
 * Returns a copy of the refill state where banks sharing the selected bank's bankId are checked
 * and all others unchecked.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class BankSelectionMapper(
    private val selectedBank: SbpBankViewState,
) : Function1<SbpRefillViewState, SbpRefillViewState> {

    override fun invoke(state: SbpRefillViewState): SbpRefillViewState {
        return with(state) {
            copy(
                banks = banks.map { it.withChecked(it.bankId == selectedBank.bankId) }
            )
        }
    }
}
