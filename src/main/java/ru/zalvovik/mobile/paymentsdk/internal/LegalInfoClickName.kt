/*
 * Supplies the constant onLegalInfoClick name as a function object.
 */
package ru.zalvovik.mobile.paymentsdk.internal

private object LegalInfoClickName : () -> String {
    override fun invoke(): String = "onLegalInfoClick"
}
