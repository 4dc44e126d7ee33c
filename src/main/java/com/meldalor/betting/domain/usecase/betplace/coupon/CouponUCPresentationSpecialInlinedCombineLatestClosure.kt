/*
 * Combines nine inputs, namely the bet type, current and previous monetary packs, fracSize, bonus
 * bets, optional online bet settings, cart item state, bet input state and the selected coupon
 * item key, into the list of bet carousel items built by BetUcUtil.createCarouselItems.
 * Coupon-wide settings, namely the free-bet flag for the system bet type and the currency
 * formatter, come from the presentation's couponUC.
 */
package com.meldalor.betting.domain.usecase.betplace.coupon

import com.meldalor.betting.domain.data.internal.MonetaryValuesPack
import com.meldalor.betting.domain.usecase.betplace.core.internal.BetUcUtil
import com.meldalor.betting.ui.vo.betplace.BetCarouselCartItemStateVO
import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.betting.domain.data.BonusBet
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import com.meldalor.sdk.bet.BetSettings
import com.gojuno.koptional.Optional
import io.reactivex.functions.Function9

class CouponUCPresentationSpecialInlinedCombineLatestClosure(
    private val presentation: CouponUC.Presentation
) : Function9<BetType, MonetaryValuesPack, Int, List<BonusBet>, Optional<BetSettings>, BetCarouselCartItemStateVO,
        BetInputStateVO, MonetaryValuesPack, String, List<BetCarouselItemVO>> {
    /**
     * Balance and limits come from the current pack but stake data from
     * previousMonetaryValuesNotEmpty; the third argument is always null here, and None settings
     * pass on as null.
     */
    override fun apply(
        betType: BetType,
        monetaryValuesPack: MonetaryValuesPack,
        fracSize: Int,
        bonusBets: List<BonusBet>,
        onlineBetSettings: Optional<BetSettings>,
        cartItemState: BetCarouselCartItemStateVO,
        betInputState: BetInputStateVO,
        previousMonetaryValuesNotEmpty: MonetaryValuesPack,
        selectedCouponItemKey: String
    ): List<BetCarouselItemVO> =
        BetUcUtil.createCarouselItems(
            betType,
            presentation.couponUC.allowFreeBetsForSystemBetType,
            null,
            monetaryValuesPack.balance,
            fracSize,
            bonusBets,
            onlineBetSettings.toNullable(),
            monetaryValuesPack.limits,
            cartItemState,
            presentation.couponUC.currencyFormatter,
            betInputState.shouldHighlightMakeDeposit,
            betInputState.shouldDisableAllStakeItems,
            betInputState.shouldDisableMakeDeposit,
            betInputState.shouldDisableCartToggle,
            previousMonetaryValuesNotEmpty.stakeData,
            selectedCouponItemKey
        )
}
