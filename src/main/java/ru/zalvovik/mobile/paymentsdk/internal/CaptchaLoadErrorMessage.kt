/*
 * Supplies a fixed log text for a captcha loading failure.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object CaptchaLoadErrorMessage : Function0<String> {
    override fun invoke(): String {
        return "Failed to load captcha"
    }
}
