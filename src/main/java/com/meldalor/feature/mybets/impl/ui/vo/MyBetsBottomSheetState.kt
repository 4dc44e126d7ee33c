/*
 * Bottom sheet states for the my-bets screen: none, or a coupon.
 */
package com.meldalor.feature.mybets.impl.ui.vo

internal enum class MyBetsBottomSheetState {
    NONE,
    COUPON
}
