/*
 * Supplies one fixed fallback error text each time it is invoked as a function.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object ErrorMessageProvider : () -> String {
    override fun invoke(): String = "Something went wrong"
}
