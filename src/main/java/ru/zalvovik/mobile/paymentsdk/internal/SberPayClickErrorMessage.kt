/*
 * Supplies the fixed text that is logged when handling a pay button click fails.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object SberPayClickErrorMessage : () -> String {
    override fun invoke(): String = "error while processing click on SberPay button"
}
