/*
 * Lists the three sheet modes that BetBottomSheet maps to widget visibility, each carrying the
 * authorization and post-bet flags that mapping reads.
 */
package com.meldalor.betting2.ui.widget

sealed class BetBottomSheetStateVO {

  data class Single(val isUserAuthorized: Boolean,
                    val isPostBetState: Boolean) : BetBottomSheetStateVO()

  data class Coupon(val isUserAuthorized: Boolean,
                    val isPostBetState: Boolean,
                    val withCarousel: Boolean) : BetBottomSheetStateVO()

  data class FastBet(val isPostBetState: Boolean) : BetBottomSheetStateVO()

}
