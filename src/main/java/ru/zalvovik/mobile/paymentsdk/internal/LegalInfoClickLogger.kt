/*
 * Returns the fixed log text for a legal info click, as a no-argument function.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object LegalInfoClickLogger : () -> String {

    override fun invoke(): String = "onLegalInfoClick"

}
