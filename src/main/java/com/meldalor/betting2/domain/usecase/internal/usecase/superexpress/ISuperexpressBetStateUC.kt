/*
 * Declares one contract that exposes five superexpress providers as read-only properties, so a
 * caller reaches events, stake data, coupon, stake limits and bet process state through a single
 * object.
 */
package com.meldalor.betting2.domain.usecase.internal.usecase.superexpress

import com.meldalor.betting2.domain.usecase.internal.provider.superexpress.betprocess.ISuperexpressBetProcessProvider
import com.meldalor.betting2.domain.usecase.internal.provider.superexpress.couponstate.ISuperexpressCouponProvider
import com.meldalor.betting2.domain.usecase.internal.provider.superexpress.limits.ISuperexpressStakeLimitsProvider
import com.meldalor.betting2.domain.usecase.internal.provider.superexpress.outcomes.ISuperexpressEventsProvider
import com.meldalor.betting2.domain.usecase.internal.provider.superexpress.stake.ISuperexpressStakeDataProvider

/**
 * Обёртка над провайдерами доступа к состоянию ставок суперэкспрессов
 */
interface ISuperexpressBetStateUC {

    /**
     * Source of the streams that the coupon and stake limits providers consume in
     * SuperexpressBetStateUC.
     */
    val eventsProvider: ISuperexpressEventsProvider

    val stakeDataProvider: ISuperexpressStakeDataProvider

    val couponProvider: ISuperexpressCouponProvider

    val stakeLimitsProvider: ISuperexpressStakeLimitsProvider

    val betProcessProvider: ISuperexpressBetProcessProvider
}
