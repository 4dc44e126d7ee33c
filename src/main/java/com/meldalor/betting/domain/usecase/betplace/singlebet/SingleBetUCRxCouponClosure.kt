/*
 * Projects only the stake data out of a MonetaryValuesPack and drops its other fields. The body
 * matches SingleBetUCRxCouponItemsDataPackClosure.
 */
package com.meldalor.betting.domain.usecase.betplace.singlebet

import com.meldalor.betting.domain.data.StakeData
import com.meldalor.betting.domain.data.internal.MonetaryValuesPack
import io.reactivex.functions.Function

internal object SingleBetUCRxCouponClosure : Function<MonetaryValuesPack, StakeData> {

    override fun apply(monetaryValuesPack: MonetaryValuesPack) = monetaryValuesPack.stakeData
}
