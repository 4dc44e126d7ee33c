/*
 * A closed set of UI commands for the bottom sheet, the coupon bar and the fast-bet indicator;
 * because it is sealed, a when over it can be exhaustive.
 */
package com.meldalor.betting.api.domain.usecase

sealed class BetStateAction {
    object ExpandBottomSheet : BetStateAction()
    object HideBottomSheet : BetStateAction()

    /**
     * This is a class rather than an object because each instance carries its own animation flags.
     */
    class ShowCouponBar(
        val withAnimation: Boolean,
        val withAttentionAttractingAnimation: Boolean
    ) : BetStateAction()

    class HideCouponBar(
        val withAnimation: Boolean
    ) : BetStateAction()

    object PlayAttentionAttractingAnimation : BetStateAction()

    object ShowFastBetIndicator : BetStateAction()
    object HideFastBetIndicator : BetStateAction()
}
