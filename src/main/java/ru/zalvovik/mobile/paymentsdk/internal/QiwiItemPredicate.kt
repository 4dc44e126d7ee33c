package ru.zalvovik.mobile.paymentsdk.internal

/**
 * A list predicate that accepts only QiwiItem entries and ignores the list and position.
 */
private class QiwiItemPredicate : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean {
        return item is QiwiItem
    }
}
