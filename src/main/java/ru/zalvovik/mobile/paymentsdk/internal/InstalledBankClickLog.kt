/*
 * Builds a log line naming the clicked installed bank by its id and name.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class InstalledBankClickLog(private val bank: SbpBankViewState) : () -> String {

    override fun invoke(): String {
        return "onInstalledBankClick ${bank.bankId} ${bank.name}"
    }
}
