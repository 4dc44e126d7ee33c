/*
 * Selects items by type alone: true exactly for TransferMessageItem entries.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PendingItemFilter : (Any?, List<*>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<*>, index: Int): Boolean = item is TransferMessageItem
}
