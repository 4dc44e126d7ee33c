/*
 * Wraps a screen marker as a list item and exposes it through getScreen.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class ReplaceScreenCommand(private val screen: PaymentSdkMarker) : ListItem {

    fun getScreen(): PaymentSdkMarker {
        return screen
    }
}
