/*
 * Returns a fixed message string each time this object is invoked as a function.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object TinkoffPayClickMessage : () -> String {
    override fun invoke(): String = "tinkoff pay button clicked"
}
