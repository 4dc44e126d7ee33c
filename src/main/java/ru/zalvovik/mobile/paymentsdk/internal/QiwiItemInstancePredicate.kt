package ru.zalvovik.mobile.paymentsdk.internal

internal class QiwiItemInstancePredicate : (Any?, List<*>, Int) -> Boolean {

    /**
     * Only the item's type matters; the list and position are ignored.
     */
    override fun invoke(item: Any?, allItems: List<*>, adapterPosition: Int): Boolean {
        return item is QiwiItem
    }
}
