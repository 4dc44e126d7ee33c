/*
 * Finds the combo item that has a factor matching a given coupon item, then builds a coupon item
 * for the other factor by copying the combo item. A factor matches when its event ID, quote ID and
 * kind all match; the result bundles both items or is null.
 */
package com.meldalor.betting.commons.domain.usecase.utils

import com.meldalor.core.api.domain.ComboFactor
import com.meldalor.core.api.domain.ComboParts
import com.meldalor.coupon.api.domain.data.CouponItem

internal object ComboCouponItemUtils {

    /**
     * Ищет в [couponItems] комбоэлемент, одна из частей которого совпадает с [couponItem],
     * и возвращает пакет из этого элемента и его копии, построенной по другой части комбинации,
     * либо null, если такого элемента нет.
     */
    fun getComboCouponBundle(
            couponItems: List<CouponItem>,
            couponItem: CouponItem
    ): ComboCouponBundle? {

        // The first item in list order with either factor matching wins, and items without combo
        // parts are skipped.
        val comboItem: CouponItem? = couponItems
                .find { it.comboParts?.factor1?.matches(couponItem) == true ||
                        it.comboParts?.factor2?.matches(couponItem) == true }

        val comboParts: ComboParts? = comboItem?.comboParts
        if (comboItem == null || comboParts == null)
            return null

        // When both factors match, factor1 is checked first, so the copy takes factor2.
        val uncombinedFactor: ComboFactor? = when {
            comboParts.factor1.matches(couponItem) -> comboItem.comboParts?.factor2
            comboParts.factor2.matches(couponItem) -> comboItem.comboParts?.factor1
            else -> null
        }
        if (uncombinedFactor == null)
            return null

        val uncombinedCouponItem = comboItem.copy(
                eventID = uncombinedFactor.eventID,
                eventKindID = uncombinedFactor.kind,
                quoteID = uncombinedFactor.quoteID,
                paramValue = uncombinedFactor.param
        )

        return ComboCouponBundle(comboCouponItem = comboItem, uncombinedCouponItem = uncombinedCouponItem)
    }

    /**
     * The param value is not compared, so factors that differ only in param match the same item.
     */
    private fun ComboFactor.matches(couponItem: CouponItem) =
            this.eventID == couponItem.eventID &&
                    this.quoteID == couponItem.quoteID &&
                    this.kind == couponItem.eventKindID

}
