/*
 * Builds the five superexpress providers once, at construction, and wires them into a chain. The
 * info agent's data and extra-data streams feed the events provider. Its id, selection, outcome
 * count and stake-bound streams feed the coupon and limits providers, and the coupon provider also
 * takes the stake data stream. The bet process provider then works from the coupon provider, the
 * bet controller and the session updater. Property initializers run top to bottom, so each
 * provider must be declared after the ones it reads.
 */
package com.meldalor.betting2.domain.usecase.internal.usecase.superexpress

import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.betting2.domain.usecase.internal.provider.superexpress.betprocess.ISuperexpressBetProcessProvider
import com.meldalor.betting2.domain.usecase.internal.provider.superexpress.betprocess.SuperexpressBetProcessProvider
import com.meldalor.betting2.domain.usecase.internal.provider.superexpress.couponstate.ISuperexpressCouponProvider
import com.meldalor.betting2.domain.usecase.internal.provider.superexpress.couponstate.SuperexpressCouponProvider
import com.meldalor.betting2.domain.usecase.internal.provider.superexpress.limits.ISuperexpressStakeLimitsProvider
import com.meldalor.betting2.domain.usecase.internal.provider.superexpress.limits.SuperexpressStakeLimitsProvider
import com.meldalor.betting2.domain.usecase.internal.provider.superexpress.outcomes.ISuperexpressEventsProvider
import com.meldalor.betting2.domain.usecase.internal.provider.superexpress.outcomes.SuperexpressEventsProvider
import com.meldalor.betting2.domain.usecase.internal.provider.superexpress.stake.ISuperexpressStakeDataProvider
import com.meldalor.betting2.domain.usecase.internal.provider.superexpress.stake.SuperexpressStakeDataProvider
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.resource.Resource
import com.meldalor.superexpress.domain.agent.ISuperexpressInfoAgent
import com.meldalor.superexpress.domain.info.model.SuperexpressExtraData
import com.meldalor.superexpress.domain.info.model.SuperexpressInfoData
import com.gojuno.koptional.toOptional

/**
 * The constructor arguments are not stored as fields; they are used only inside the property
 * initializers below.
 */
internal class SuperexpressBetStateUC(
    superexpressInfoAgent: ISuperexpressInfoAgent,
    betController: IBetController,
    sessionUpdater: ISessionController.Updater
) : ISuperexpressBetStateUC {

    /**
     * Each Resource emission is mapped to an Optional of its data, so emissions whose dataOrNull
     * is null arrive as empty Optionals rather than as Resource wrappers.
     */
    override val eventsProvider: ISuperexpressEventsProvider =
        SuperexpressEventsProvider(
            superexpressInfoAgent.getSuperexpressInfoData()
                .map { resource: Resource<SuperexpressInfoData> ->
                    resource.dataOrNull
                        .toOptional()
                },
            superexpressInfoAgent.getSuperexpressExtraData()
                .map { resource: Resource<List<SuperexpressExtraData>> ->
                    resource.dataOrNull
                        .toOptional()
                }
        )

    /**
     * Takes no inputs of its own; its rxStakeData stream is passed to the coupon provider below.
     */
    override val stakeDataProvider: ISuperexpressStakeDataProvider =
        SuperexpressStakeDataProvider()

    /**
     * Reads eventsProvider and stakeDataProvider, so it has to stay below both; declared above
     * them, it would read those properties before they are initialized.
     */
    override val couponProvider: ISuperexpressCouponProvider =
        SuperexpressCouponProvider(
            eventsProvider.rxSuperexpressId,
            eventsProvider.rxSelection,
            stakeDataProvider.rxStakeData
        )

    /**
     * Takes its outcome count and stake bounds only from the events provider, not from stake data.
     */
    override val stakeLimitsProvider: ISuperexpressStakeLimitsProvider =
        SuperexpressStakeLimitsProvider(
            eventsProvider.rxSuccessfulOutcomesCount,
            eventsProvider.rxMinStake,
            eventsProvider.rxMaxStake
        )

    /**
     * Receives the coupon provider itself rather than one of its streams, together with the bet
     * controller and session updater passed to the constructor.
     */
    override val betProcessProvider: ISuperexpressBetProcessProvider =
        SuperexpressBetProcessProvider(
            couponProvider,
            betController,
            sessionUpdater
        )
}
