/*
 * Defines a closed set of UI commands. They expand or hide the bottom sheet, show or hide the
 * coupon bar with animation flags, play an attention animation, and show or hide the fast-bet
 * indicator.
 */
package com.meldalor.betting2.domain.usecase

sealed class BetStateAction {
    object ExpandBottomSheet : BetStateAction()
    object HideBottomSheet : BetStateAction()
    class ShowCouponBar(
        val withAnimation: Boolean,
        val withAttentionAttractingAnimation: Boolean,
    ) : BetStateAction()

    class HideCouponBar(
        val withAnimation: Boolean,
    ) : BetStateAction()

    object PlayAttentionAttractingAnimation : BetStateAction()

    object ShowFastBetIndicator : BetStateAction()
    object HideFastBetIndicator : BetStateAction()
}
