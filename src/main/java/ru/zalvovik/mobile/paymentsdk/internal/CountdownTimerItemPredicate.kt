package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Matches only PaymentCountdownTimerItem; the list and position are ignored.
 */
internal class CountdownTimerItemPredicate : (Item<*>, List<Item<*>>, Int) -> Boolean {
    override fun invoke(item: Item<*>, items: List<Item<*>>, pos: Int) = item is PaymentCountdownTimerItem
}
