/*
 * Drives PostBetSubscriptionWidget: whether the event switch shows, and each switch's checked
 * state.
 */
package com.meldalor.betting2.ui.widget

import com.meldalor.android.ui.vo.IViewObject

data class PostBetSubscriptionStateVO(
  val isSubscriptionToEventVisible: Boolean,
  val isSubscribedToEventChecked: Boolean,
  val isSubscribedToCouponChecked: Boolean
) : IViewObject
