/*
 * Immutable view object holding the text, count and the colours that go with them, plus an
 * expanded flag.
 */
package com.meldalor.event.commons.ui.vo.eventquote

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

/**
 * As a data class, two instances are equal only when every string, every colour and the flag
 * match.
 */
data class EventCouponCountVO(
    val text: IStringVO,
    val textColor: IColorVO,
    val bgColor: IColorVO,
    val count: IStringVO,
    val countColor: IColorVO,
    val isExpanded: Boolean,
    val iconTintColor: IColorVO
) : IViewObject
