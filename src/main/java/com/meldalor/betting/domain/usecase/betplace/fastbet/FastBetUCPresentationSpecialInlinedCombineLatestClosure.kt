/*
 * Combines seven stream values into fast-bet carousel items by casting each generic input to its
 * concrete type and passing it to BetUcUtil.createCarouselItems. The presentation supplies the
 * currency formatter.
 */
package com.meldalor.betting.domain.usecase.betplace.fastbet

import com.meldalor.betting.domain.data.internal.MonetaryValuesPack
import com.meldalor.betting.domain.usecase.betplace.core.internal.BetUcUtil
import com.meldalor.betting.ui.vo.betplace.BetCarouselCartItemStateVO
import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.sdk.bet.BetSettings
import com.gojuno.koptional.Optional
import io.reactivex.functions.Function7

/**
 * Given `t1` is [List<CouponItem>], `t2` is [MonetaryValuesPack],
 * `t3` is [Int], `t4` is [List], `t5` is [Optional<BetSettings>],
 * `t6` is [BetCarouselCartItemStateVO] and `t7` is [BetInputStateVO].
 */
class FastBetUCPresentationSpecialInlinedCombineLatestClosure<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any, R : Any>(
    private val presentation: FastBetUC.Presentation
) : Function7<T1, T2, T3, T4, T5, T6, T7, R> {
    /**
     * A wrong input type throws ClassCastException here. The bet type is always a Single with a
     * constant composite ID rather than one taken from the coupon items. Only the first coupon
     * item is passed, and an empty list gives null. The pack t2 supplies balance, limits and stake
     * data. An empty Optional in t5 becomes null settings. The t7 state supplies four flags.
     */
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5, t6: T6, t7: T7): R =
        BetUcUtil.createCarouselItems(
            BetType.Single(
                CompositeQuoteID(
                    eventId = 100500,
                    quoteId = 100500
                )
            ),
            true,
            (t1 as List<CouponItem>).firstOrNull(),
            (t2 as MonetaryValuesPack).balance,
            t3 as Int,
            t4 as List<Nothing>,
            (t5 as Optional<*>).toNullable() as BetSettings?,
            t2.limits,
            t6 as BetCarouselCartItemStateVO,
            presentation.fastBetUC.currencyFormatter,
            (t7 as BetInputStateVO).shouldHighlightMakeDeposit,
            t7.shouldDisableAllStakeItems,
            t7.shouldDisableMakeDeposit,
            t7.shouldDisableCartToggle,
            t2.stakeData,
            null
        ) as R
}
