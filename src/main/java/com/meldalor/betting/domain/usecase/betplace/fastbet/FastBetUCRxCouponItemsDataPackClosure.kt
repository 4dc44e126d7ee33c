/*
 * Narrows a monetary values pack to its stake data and drops the other values, such as balance and
 * limits.
 */
package com.meldalor.betting.domain.usecase.betplace.fastbet

import com.meldalor.betting.domain.data.StakeData
import com.meldalor.betting.domain.data.internal.MonetaryValuesPack
import io.reactivex.functions.Function

internal object FastBetUCRxCouponItemsDataPackClosure : Function<MonetaryValuesPack, StakeData> {
    override fun apply(it: MonetaryValuesPack): StakeData = it.stakeData
}
