/*
 * Implements IEventCouponHistoryViewModel on BaseViewModelOld, passing it the Rx environment and
 * holding a coupon history use case.
 */
package com.meldalor.coupon.ui.viewmodel

import com.meldalor.core.ui.viewmodel.impl.BaseViewModelOld
import com.meldalor.data.util.RxEnvironment
import com.meldalor.history.domain.usecase.ICouponHistoryUC

class EventCouponHistoryViewModel(
    rx: RxEnvironment,
    private val couponHistoryUC: ICouponHistoryUC
) : BaseViewModelOld(rx), IEventCouponHistoryViewModel {}
