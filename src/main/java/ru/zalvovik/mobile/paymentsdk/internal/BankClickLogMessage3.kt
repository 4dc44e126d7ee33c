/*
 * Produces, on each call, the text "onFoundBankClick <bankId> <name>" from the given bank.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class BankClickLogMessage3(
    private val bank: SbpBankViewState
) : () -> String {
    override fun invoke(): String {
        return buildString {
            append("onFoundBankClick ")
            append(bank.bankId)
            append(" ")
            append(bank.name)
        }
    }

}
