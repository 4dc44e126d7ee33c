/*
 * Creates and wires the five bet-state providers from the superexpress use case and the session
 * updater. The events provider supplies id, selection, variant count and min/max stake streams.
 * The coupon provider combines the id and selection streams with the stake data stream. The limits
 * provider uses the variant count and stake bounds. The bet process provider works from the coupon
 * provider, the use case and the session updater.
 */
package com.meldalor.superexpress.impl.fon.domain.usecase

import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.superexpress.api.domain.usecase.ISuperexpressUC
import com.meldalor.superexpress.impl.fon.domain.usecase.providers.ISuperexpressBetProcessProvider
import com.meldalor.superexpress.impl.fon.domain.usecase.providers.ISuperexpressCouponProvider
import com.meldalor.superexpress.impl.fon.domain.usecase.providers.ISuperexpressEventsProvider
import com.meldalor.superexpress.impl.fon.domain.usecase.providers.ISuperexpressStakeDataProvider
import com.meldalor.superexpress.impl.fon.domain.usecase.providers.ISuperexpressStakeLimitsProvider
import com.meldalor.superexpress.impl.fon.domain.usecase.providers.SuperexpressBetProcessProvider
import com.meldalor.superexpress.impl.fon.domain.usecase.providers.SuperexpressCouponProvider
import com.meldalor.superexpress.impl.fon.domain.usecase.providers.SuperexpressEventsProvider
import com.meldalor.superexpress.impl.fon.domain.usecase.providers.SuperexpressStakeDataProvider
import com.meldalor.superexpress.impl.fon.domain.usecase.providers.SuperexpressStakeLimitsProvider

import javax.inject.Inject

class SuperexpressBetStateUC @Inject constructor(
    superexpressUC: ISuperexpressUC,
    sessionUpdater: ISessionController.Updater
) : ISuperexpressBetStateUC {

    /**
     * Properties run in declaration order, so this and stakeDataProvider must stay above the
     * providers that read their streams; moving them lower would pass null references during
     * construction.
     */
    override val eventsProvider: ISuperexpressEventsProvider =
        SuperexpressEventsProvider(superexpressUC.rxSuperexpress, superexpressUC)

    override val stakeDataProvider: ISuperexpressStakeDataProvider =
        SuperexpressStakeDataProvider()

    /**
     * The coupon is built from three streams: superexpress id, current selection and stake data.
     */
    override val couponProvider: ISuperexpressCouponProvider =
        SuperexpressCouponProvider(
            eventsProvider.rxSuperexpressId,
            eventsProvider.rxSelection,
            stakeDataProvider.rxStakeData
        )

    override val stakeLimitsProvider: ISuperexpressStakeLimitsProvider =
        SuperexpressStakeLimitsProvider(
            eventsProvider.rxVariantsCount,
            eventsProvider.rxMinStake,
            eventsProvider.rxMaxStake
        )

    /**
     * This must come after couponProvider, because it is handed that instance directly.
     */
    override val betProcessProvider: ISuperexpressBetProcessProvider =
        SuperexpressBetProcessProvider(
            couponProvider,
            superexpressUC,
            sessionUpdater
        )

}
