/*
 * Selects items by type alone: true exactly for CardListItem.AddCard entries.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class ResultItemFilter : (Any?, List<*>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<*>, index: Int): Boolean = item is CardListItem.AddCard
}
