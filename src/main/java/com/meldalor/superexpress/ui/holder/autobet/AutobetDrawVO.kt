/*
 * Feeds the draw row: a nullable coupon meaning no active draw, and a loading flag.
 */
package com.meldalor.superexpress.ui.holder.autobet

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.superexpress.domain.autobet.model.SuperexpressCouponData

data class AutobetDrawVO(
    val coupon: SuperexpressCouponData?,
    val isLoading: Boolean
) : IViewObject
