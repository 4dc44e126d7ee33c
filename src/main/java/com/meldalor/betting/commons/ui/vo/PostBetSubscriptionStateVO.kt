/*
 * Post-bet subscription view state: event toggle visibility, event and coupon checks, terms flag.
 */
package com.meldalor.betting.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject

data class PostBetSubscriptionStateVO(
    val isSubscriptionToEventVisible: Boolean,
    val isSubscribedToEventChecked: Boolean,
    val isSubscribedToCouponChecked: Boolean,
    val useBettingTermsV2: Boolean
) : IViewObject
