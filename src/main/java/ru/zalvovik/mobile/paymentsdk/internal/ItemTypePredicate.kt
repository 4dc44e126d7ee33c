/*
 * Matches list items that are PurchaseChannel instances, ignoring the list and position arguments.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.mobileoperators.withdraw.domain.PurchaseChannel

internal class ItemTypePredicate : Function3<Any?, List<Any?>, Int, Boolean> {

    override fun invoke(p1: Any?, p2: List<Any?>, p3: Int): Boolean = p1 is PurchaseChannel
}
