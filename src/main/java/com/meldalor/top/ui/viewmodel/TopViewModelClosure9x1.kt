/*
 * Predicate accepting a coupon item only when its lineType is UPCOMING; every other type yields
 * false.
 */
package com.meldalor.top.ui.viewmodel

import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.sdk.line.model.LineType

internal object TopViewModelClosure9x1 : (CouponItem) -> Boolean {
    override fun invoke(it: CouponItem): Boolean = when (it.lineType) {
        LineType.UPCOMING -> true
        else -> false
    }

}
