/*
 * Supplies the fixed name "onLegalInfoClick" whenever invoked.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object LegalInfoClickName2 : () -> String {
    override fun invoke(): String = "onLegalInfoClick"
}
