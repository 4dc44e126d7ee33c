/*
 * Returns the fixed string "onLegalInfoClick" each time it is invoked.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object OnLegalInfoClick : () -> String {
    override fun invoke(): String {
        return "onLegalInfoClick"
    }
}
