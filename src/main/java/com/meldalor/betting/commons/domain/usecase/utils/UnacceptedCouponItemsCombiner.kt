package com.meldalor.betting.commons.domain.usecase.utils

import com.meldalor.coupon.api.domain.data.CouponItem
import io.reactivex.functions.BiFunction

/**
 * [BiFunction], объединяющая последний принятый список [CouponItem]s
 * и список-результат запроса обновления.
 * [CouponItem]s из последнего принятого списка, отсутствующие в списке обновления,
 * остаются в результате. Если [CouponItem] с таким compositeQuoteID есть в обоих списках,
 * берется элемент из списка обновления. [CouponItem]s из списка обновления,
 * которых нет в принятом списке, в результат не попадают.
 *
 * Элементы результирующего списка сортируются по их положению в последнем принятом списке;
 * элементы, которых в нем нет, располагаются после них.
 */
internal class UnacceptedCouponItemsCombiner : BiFunction<List<CouponItem>, List<CouponItem>, List<CouponItem>> {

    override fun apply(
            lastAcceptedCouponItems: List<CouponItem>,
            unacceptedCouponItems: List<CouponItem>
    ): List<CouponItem> {
        // Items are matched by compositeQuoteID only, so an updated item replaces its accepted
        // counterpart even if other fields differ.
        val lastAcceptedCouponItemHashes = lastAcceptedCouponItems.map(CouponItem::compositeQuoteID)
        val unacceptedCouponItemHashes = unacceptedCouponItems.map(CouponItem::compositeQuoteID)

        // Example: accepted [A, B, C] and update [B', D] give [A, C, B'], which sorts to [A, B',
        // C]. D is dropped because it was never accepted.
        val combinedItems =
                lastAcceptedCouponItems
                        .filter { it.compositeQuoteID !in unacceptedCouponItemHashes } +
                        unacceptedCouponItems
                                .filter { it.compositeQuoteID in lastAcceptedCouponItemHashes }

        return combinedItems.sortedWith(
                UnacceptedCouponItemComparator(
                        lastAcceptedCouponItems = lastAcceptedCouponItems,
                        unacceptedCouponItems = unacceptedCouponItems
                )
        )
    }

}
