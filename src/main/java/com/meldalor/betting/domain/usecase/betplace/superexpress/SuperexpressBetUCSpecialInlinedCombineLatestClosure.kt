package com.meldalor.betting.domain.usecase.betplace.superexpress

import com.meldalor.superexpress.util.SuperexpressUtil
import io.reactivex.functions.BiFunction

/**
 * Combines the selected outcomes (game index to selection) with the expected game count into the
 * number of outcome combinations.
 */
class SuperexpressBetUCSpecialInlinedCombineLatestClosure : BiFunction<Map<Int, Int>, Int, Int> {
    override fun apply(outcomes: Map<Int, Int>, gamesCount: Int): Int =
        SuperexpressUtil.calculateOutcomeCount(outcomes, gamesCount)
}
