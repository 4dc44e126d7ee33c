package ru.zalvovik.mobile.paymentsdk.internal

internal class BankClickLogMessage2(
    private val bank: SbpBankViewState,
    private val pocketsViewModel: SelectBankForSbpViewModel
) : Function0<String> {
    /**
     * Built lazily so the string is made only when logged. The cast fails with ClassCastException
     * if the view model's state is not a SelectBankForSbpWithdrawViewState.
     */
    override fun invoke(): String {
        return StringBuilder()
            .append("onBankClick ")
            .append(bank.bankId)
            .append(' ')
            .append(bank.name)
            .append(" screenType = ")
            .append((pocketsViewModel.getState() as SelectBankForSbpWithdrawViewState).screenType)
            .toString()
    }
}
