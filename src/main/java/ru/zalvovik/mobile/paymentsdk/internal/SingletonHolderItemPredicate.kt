/*
 * List item predicate that matches any SingletonHolder item, whatever the list and index.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class SingletonHolderItemPredicate : (Any?, List<Any?>, Int) -> Boolean {

    override fun invoke(item: Any?, list: List<Any?>, index: Int): Boolean {
        return item is SingletonHolder
    }
}
