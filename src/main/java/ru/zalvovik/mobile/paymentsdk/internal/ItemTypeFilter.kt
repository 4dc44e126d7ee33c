/*
 * Predicate that accepts only card entries and ignores the list and position.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class ItemTypeFilter : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, list: List<*>, position: Int): Boolean =
        item is CardListItem.Card

}
