/*
 * Immutable view state for the coupon's bet info section, bundling the chosen bet type, an
 * optional aggregate quote and the flags that control bet-type picking and the apply-quote-changes
 * setting.
 */
package com.meldalor.betting.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.quotes.api.domain.ApplyQuotesChangesType
import com.meldalor.coupon.api.domain.data.BetType
import com.meldalor.coupon.commons.ui.vo.diff.QuoteVO

/**
 * Implements IViewObject, so it can go wherever that view-object type is expected.
 */
data class CouponBetInfoStateVO(
    val currentBetType: BetType,
    val isBetTypePickingAvailable: Boolean,
    val aggregateQuote: QuoteVO?,
    val isBetTypeDisabled: Boolean,
    val isApplyBetChangeSettingDisabled: Boolean,
    val applyChangesSetting: ApplyQuotesChangesType,
    val shouldShowApplyChangesSetting: Boolean
) : IViewObject
