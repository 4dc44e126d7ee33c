/*
 * Groups the five providers that make up superexpress bet state, so one injected object hands out
 * providers wired to the same streams. These are the events, stake data, coupon, stake limits and
 * bet process providers. Consumers should take them from one instance, so the coupon and limits
 * they see come from the same event and stake sources.
 */
package com.meldalor.superexpress.impl.fon.domain.usecase

import com.meldalor.superexpress.impl.fon.domain.usecase.providers.ISuperexpressBetProcessProvider
import com.meldalor.superexpress.impl.fon.domain.usecase.providers.ISuperexpressCouponProvider
import com.meldalor.superexpress.impl.fon.domain.usecase.providers.ISuperexpressEventsProvider
import com.meldalor.superexpress.impl.fon.domain.usecase.providers.ISuperexpressStakeDataProvider
import com.meldalor.superexpress.impl.fon.domain.usecase.providers.ISuperexpressStakeLimitsProvider

interface ISuperexpressBetStateUC {

    val eventsProvider: ISuperexpressEventsProvider

    val stakeDataProvider: ISuperexpressStakeDataProvider

    val couponProvider: ISuperexpressCouponProvider

    val stakeLimitsProvider: ISuperexpressStakeLimitsProvider

    val betProcessProvider: ISuperexpressBetProcessProvider

}
