/*
 * Decides, from a monetary values pack, whether the make-deposit item should be expanded. It
 * passes the pack's balance, stake data and limits to BetUcUtil and emits that Boolean as its
 * result.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.meldalor.betting.domain.data.internal.MonetaryValuesPack
import com.meldalor.betting.domain.usecase.betplace.core.internal.BetUcUtil

import io.reactivex.functions.Function

internal object BetUCInteractionEnableCarouselAutoscrollToStartClosure : Function<MonetaryValuesPack, Boolean> {
    override fun apply(monetaryValuesPack: MonetaryValuesPack) = BetUcUtil.shouldExpandMakeDepositItem(
        balance = monetaryValuesPack.balance,
        stakeData = monetaryValuesPack.stakeData,
        limits = monetaryValuesPack.limits
    )
}
