/*
 * Combines seven latest values into the single-bet carousel items. It unpacks balance, limits and
 * stake data from MonetaryValuesPack and the highlight and disable flags from BetInputStateVO. It
 * passes these to BetUcUtil.createCarouselItems together with the first coupon item, bonus bets,
 * settings, the cart item state and the use case's currency formatter.
 */
package com.meldalor.betting.domain.usecase.betplace.singlebet

import com.meldalor.betting.domain.data.BonusBet
import com.meldalor.betting.domain.data.internal.MonetaryValuesPack
import com.meldalor.betting.domain.usecase.betplace.core.internal.BetUcUtil
import com.meldalor.betting.ui.vo.betplace.BetCarouselCartItemStateVO
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.sdk.bet.BetSettings
import com.gojuno.koptional.Optional
import io.reactivex.functions.Function7

class SingleBetUCPresentationSpecialInlinedCombineLatestClosure(private val presentation: SingleBetUC.Presentation) : Function7<
    List<CouponItem>,
    MonetaryValuesPack,
    Int,
    List<BonusBet>,
    Optional<BetSettings>,
    BetCarouselCartItemStateVO,
    BetInputStateVO,
    List<BetCarouselItemVO>> {

    /**
     * Parameter order follows the Function7 type arguments, so any sources combined into this
     * function must be supplied in the same order.
     */
    override fun apply(
        couponItems: List<CouponItem>,
        monetaryValuesPack: MonetaryValuesPack,
        fracSize: Int,
        bonusBets: List<BonusBet>,
        betSettings: Optional<BetSettings>,
        cartItemState: BetCarouselCartItemStateVO,
        betInputState: BetInputStateVO
    ): List<BetCarouselItemVO> {
        // A fixed BetType.Single is used for every call; its quote ID is not taken from
        // couponItems.
        val betType = BetType.Single(CompositeQuoteID(100_500, 100_500))
        // Only the first coupon item is passed, and an empty list gives null instead of throwing.
        // Absent BetSettings also becomes null, and the last argument is always null.
        return BetUcUtil.createCarouselItems(
            betType,
            true,
            couponItems.firstOrNull(),
            monetaryValuesPack.balance,
            fracSize,
            bonusBets,
            betSettings.toNullable(),
            monetaryValuesPack.limits,
            cartItemState,
            presentation.singleBetUC.currencyFormatter,
            betInputState.shouldHighlightMakeDeposit,
            betInputState.shouldDisableAllStakeItems,
            betInputState.shouldDisableMakeDeposit,
            betInputState.shouldDisableCartToggle,
            monetaryValuesPack.stakeData,
            null
        )
    }
}
