/*
 * Fixed log message for a next-button click with no selected purchase channel.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object NullChannelMessage : () -> String {
    override fun invoke(): String = "onNextButtonClick: selectedPurchaseChannel is null"
}
