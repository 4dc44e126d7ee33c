/*
 * Supplies one fixed message string through a no-argument function.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object CardItemClickMessage : () -> String {

    override fun invoke(): String = "user clicked on a card item"
}
