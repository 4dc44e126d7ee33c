/*
 * Singleton lambda that returns the fixed onSberPayClick text as a log message.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object SberPayClickLogMessage : () -> String {
    override fun invoke() = "onSberPayClick"
}
