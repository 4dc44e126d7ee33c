/*
 * List predicate that accepts only SbpRefillPocketItem entries; the list and index are ignored.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PocketTypeFilter : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any>, index: Int): Boolean {
        return item is SbpRefillPocketItem
    }
}
