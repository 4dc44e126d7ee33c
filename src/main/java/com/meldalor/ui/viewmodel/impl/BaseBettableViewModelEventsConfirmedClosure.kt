/*
 * Confirms one coupon item: the first list entry with the same id supplies new quote and parameter
 * values and marks the item confirmed.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.CouponItemVO

internal class BaseBettableViewModelEventsConfirmedClosure(
        private val data: List<CouponItemVO>
) : (Int, CouponItemVO) -> CouponItemVO {
    override fun invoke(index: Int, coupon: CouponItemVO): CouponItemVO {
        data.firstOrNull { it.id == coupon.id }?.let {
            coupon.quote.run {
                value = it.newQuoteValue ?: value
                // Falls back to the value just assigned, so the quote text always matches value.
                quote = (it.newQuoteValue ?: value).toString()
                paramValue = it.newParamValue ?: paramValue
                param = it.newParam ?: param
            }
            coupon.confirmed = true
        }

        // The same instance is returned, changed in place; unmatched items come back unchanged.
        return coupon
    }
}
