package com.meldalor.betting.domain.usecase.betplace.superexpress

import com.meldalor.superexpress.util.SuperexpressUtil
import io.reactivex.functions.BiFunction

/**
 * Combines the coupon's games with the expected game count into the number of outcome
 * combinations.
 */
class SuperexpressBetUCSpecialInlinedCombineLatestClosure : BiFunction<Map<Long, Superexpress.Info.Game>, Number, Int> {
    override fun apply(couponInfoGames: Map<Long, Superexpress.Info.Game>, gamesCount: Number): Int {
        // Number.toInt() truncates any fraction and wraps values outside the Int range, so the
        // count should arrive as a whole number within Int.
        val gamesCountInt = gamesCount.toInt()

        return SuperexpressUtil.calculateOutcomeCount(couponInfoGames, gamesCountInt)
    }
}
