/*
 * Holds the clear-coupon checked state and the betting-terms version flag.
 */
package com.meldalor.betting.impl.ui.widget.internal.betsettings

data class BetSettingsClearCouponVO(
    val isChecked: Boolean,
    val useBettingTermsV2: Boolean,
)
