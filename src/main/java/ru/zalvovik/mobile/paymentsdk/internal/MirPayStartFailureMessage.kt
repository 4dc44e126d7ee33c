/*
 * Returns a fixed failure text, and the shared instance is handed to logger.log as a Function0.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class MirPayStartFailureMessage : Function0<String> {

    override fun invoke(): String {
        return "Failed to start MirPay"
    }

    companion object {
        val instance = MirPayStartFailureMessage()
    }
}
