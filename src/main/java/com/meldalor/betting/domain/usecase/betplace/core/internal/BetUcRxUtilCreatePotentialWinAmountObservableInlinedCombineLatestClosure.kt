package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.domain.data.StakeData
import com.meldalor.core.domain.Amount
import com.meldalor.sdk.bet.model.Coupon
import com.gojuno.koptional.Optional
import io.reactivex.functions.BiFunction

class BetUcRxUtilCreatePotentialWinAmountObservableInlinedCombineLatestClosure :
    BiFunction<StakeData, Coupon, Optional<Amount>> {
    override fun apply(
        stakeData: StakeData,
        coupon: Coupon
    ): Optional<Amount> {
        // May return None; whether it does depends on calculatePotentialWinAmount for the given
        // stake and coupon.
        return BetUcUtil.calculatePotentialWinAmount(stakeData, coupon)
    }
}
