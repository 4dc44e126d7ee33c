/*
 * Builds an onBankClick message with the bank's name each time it is invoked.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class BankClickLogMessage(private val bank: SbpBankViewState) : () -> String {
    override fun invoke(): String = "onBankClick ${bank.name}"
}
