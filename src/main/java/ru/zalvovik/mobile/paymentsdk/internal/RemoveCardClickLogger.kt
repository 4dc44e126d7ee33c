/*
 * Builds a log message with the pocket code of the selected item only when invoked.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class RemoveCardClickLogger(
    private val parent: PaymentDetailsStore.Intent.OnRemoveAccountClick
) : () -> String {
    override fun invoke(): String = "User clicked on remove card button with pocket " + parent.selectedItem.pocket.pocketCode
}
