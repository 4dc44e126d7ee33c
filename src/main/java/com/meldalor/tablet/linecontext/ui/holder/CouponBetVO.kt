package com.meldalor.tablet.linecontext.ui.holder

import com.meldalor.android.ui.vo.IViewObject

/**
 * Stateless view object for the coupon bet item, shared as a single instance.
 */
object CouponBetVO : IViewObject
