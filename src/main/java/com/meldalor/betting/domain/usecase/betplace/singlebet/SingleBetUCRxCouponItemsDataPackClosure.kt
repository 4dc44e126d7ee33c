/*
 * Keeps only MonetaryValuesPack.stakeData, so downstream code receives the stake without the
 * pack's other values. The body matches SingleBetUCRxCouponClosure.
 */
package com.meldalor.betting.domain.usecase.betplace.singlebet

import com.meldalor.betting.domain.data.StakeData
import com.meldalor.betting.domain.data.internal.MonetaryValuesPack
import io.reactivex.functions.Function

internal object SingleBetUCRxCouponItemsDataPackClosure : Function<MonetaryValuesPack, StakeData> {

    override fun apply(monetaryValuesPack: MonetaryValuesPack) = monetaryValuesPack.stakeData
}
