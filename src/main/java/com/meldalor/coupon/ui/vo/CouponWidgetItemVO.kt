/*
 * Rows of a coupon widget: a wrapped coupon item, or one of three placeholder rows; isItem is true
 * only for Item.
 */
package com.meldalor.coupon.ui.vo

import com.meldalor.android.ui.vo.IViewObject

sealed class CouponWidgetItemVO(val isItem: Boolean) : IViewObject {

    data class Item(val item: CouponItemVO) : CouponWidgetItemVO(true)

    object FastBetEnabledPlaceholder : CouponWidgetItemVO(false)

    object FastBetInProgress : CouponWidgetItemVO(false)

    object EmptyCouponPlaceholder : CouponWidgetItemVO(false)
}
