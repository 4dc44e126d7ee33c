package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.domain.data.StakeData
import com.meldalor.core.domain.Amount
import com.meldalor.sdk.bet.model.Coupon
import io.reactivex.functions.BiFunction

class BetUcRxUtilCreatePotentialWinAmountObservableInlinedCombineLatestClosure :
    BiFunction<StakeData, Coupon, Amount?> {
    override fun apply(
        stakeData: StakeData,
        coupon: Coupon
    ): Amount? {
        // May return null; whether it does depends on calculatePotentialWinAmount for the given
        // stake and coupon.
        return BetUcUtil.calculatePotentialWinAmount(stakeData, coupon)
    }
}
