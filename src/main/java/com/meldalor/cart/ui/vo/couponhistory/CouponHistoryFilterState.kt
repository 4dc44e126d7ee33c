/*
 * The coupon history filter is either hidden, or visible with an expansion flag and count text.
 */
package com.meldalor.cart.ui.vo.couponhistory

import com.meldalor.core.vo.StringVO

sealed class CouponHistoryFilterState {

    data class Visible(val isExpanded: Boolean, val count: StringVO) : CouponHistoryFilterState()
    object Gone : CouponHistoryFilterState()
}
