/*
 * Builds a log message with the binding flag only when invoked.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class SaveBindingStateLogger(
    private val saveBindingState: Boolean
) : () -> String {
    override fun invoke(): String = "onSaveBindingStateChanged: $saveBindingState"
}
