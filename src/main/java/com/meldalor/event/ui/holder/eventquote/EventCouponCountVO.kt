/*
 * Bundles the label and count text, their colors, background, icon tint and expanded flag for an
 * event coupon count view.
 */
package com.meldalor.event.ui.holder.eventquote

import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

/**
 * As a data class, equality covers all seven fields, so a change in any one makes a distinct
 * value.
 */
data class EventCouponCountVO(
    val text: StringVO,
    val textColor: ColorVO,
    val bgColor: ColorVO,
    val count: StringVO,
    val countColor: ColorVO,
    val isExpanded: Boolean,
    val iconTintColor: ColorVO
) : IViewObject
