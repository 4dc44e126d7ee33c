/*
 * Supplies a fixed log message text when invoked.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object FatalErrorMessage : () -> String {

    override fun invoke() = "Fatal unhandled error"
}
