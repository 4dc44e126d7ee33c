/*
 * Matches only TransferPhoneItem instances; the list and position are ignored.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class ItemTypePredicate2 : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return item is TransferPhoneItem
    }
}
