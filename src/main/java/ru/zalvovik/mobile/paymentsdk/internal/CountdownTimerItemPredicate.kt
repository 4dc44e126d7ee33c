/*
 * Matches items that are PaymentCountdownTimerItem, ignoring the list and position.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class CountdownTimerItemPredicate : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, pos: Int) = item is PaymentCountdownTimerItem
}
