/*
 * Builds the log text for a popular bank click from that bank's id and name.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PopularBankClickLogger(private val bank: SbpBankViewState) : () -> String {

    override fun invoke(): String = "onPopularBankClick ${bank.bankId} ${bank.name}"

}
