/*
 * Items that CouponWidget.acceptState renders as rows, kept in list order.
 */
package com.meldalor.betting2.ui.widget

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.coupon.ui.vo.CouponItemVO

data class CouponStateVO(
    val items: List<CouponItemVO>
) : IViewObject
