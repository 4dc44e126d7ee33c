/*
 * Describes the bet bottom sheet as one of three variants; because the class is sealed, a when
 * over it is exhaustive without an else branch. Every variant carries mobile-services
 * availability, the post-bet flag, nullable coupon and gold-bet restriction states and a nullable
 * bet alert.
 */
package com.meldalor.betting.commons.ui.vo

sealed class BetBottomSheetStateVO {
    data class Single(
        val isUserAuthorized: Boolean,
        val isMobileServicesAvailable: Boolean,
        val isPostBetState: Boolean,
        val couponRestrictionState: CouponRestrictionVO?,
        val goldBetRestrictionState: GoldBetRestrictionVO?,
        val betAlertVO: BetAlertVO?,
        val comboBetAlertVO: BetAlertVO?,
    ) : BetBottomSheetStateVO()

    /**
     * Has all of Single's fields plus withCarousel.
     */
    data class Coupon(
        val isUserAuthorized: Boolean,
        val isMobileServicesAvailable: Boolean,
        val isPostBetState: Boolean,
        val couponRestrictionState: CouponRestrictionVO?,
        val goldBetRestrictionState: GoldBetRestrictionVO?,
        val withCarousel: Boolean,
        val betAlertVO: BetAlertVO?,
        val comboBetAlertVO: BetAlertVO?,
    ) : BetBottomSheetStateVO()

    /**
     * Has no isUserAuthorized or comboBetAlertVO field.
     */
    data class FastBet(
        val isMobileServicesAvailable: Boolean,
        val isPostBetState: Boolean,
        val couponRestrictionState: CouponRestrictionVO?,
        val goldBetRestrictionState: GoldBetRestrictionVO?,
        val betAlertVO: BetAlertVO?,
    ) : BetBottomSheetStateVO()
}
