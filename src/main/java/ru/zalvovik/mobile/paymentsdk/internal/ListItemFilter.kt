/*
 * Accepts an item only when it is an SbpPocketViewState; list and position are ignored.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class ListItemFilter : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(
        item: Any?,
        list: List<*>,
        position: Int
    ): Boolean {
        return item is SbpPocketViewState
    }
}
