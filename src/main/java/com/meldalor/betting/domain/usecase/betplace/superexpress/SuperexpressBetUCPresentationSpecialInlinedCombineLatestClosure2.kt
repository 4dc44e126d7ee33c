/*
 * Builds the stake carousel items from six latest values (balance, multiplicity, a limits
 * resource, optional bet settings, input state and input source), in the shape a combineLatest
 * combiner needs. It unwraps the optional settings and keeps the limits only when the resource is
 * a success. It copies the make-deposit and stake flags out of the input state and passes
 * everything, with the use case's currency formatter, to the shared carousel builder.
 */
package com.meldalor.betting.domain.usecase.betplace.superexpress

import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.domain.usecase.betplace.superexpress.internal.SuperexpressBetUcUtil
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import com.meldalor.betting.ui.vo.betplace.SuperexpressBetInputStateVO
import com.meldalor.core.domain.Balance
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LimitsVO
import com.meldalor.sdk.bet.BetSettings
import com.gojuno.koptional.Optional
import io.reactivex.functions.Function6

class SuperexpressBetUCPresentationSpecialInlinedCombineLatestClosure2(
    private val presentation: SuperexpressBetUC.Presentation
) : Function6<Balance, Int, Resource<LimitsVO>, Optional<BetSettings>, SuperexpressBetInputStateVO, BetInputSource, List<BetCarouselItemVO>> {
    override fun apply(
        currentBalance: Balance,
        multiplicity: Int,
        superexpressLimits: Resource<LimitsVO>,
        internalBetSettingsOptional: Optional<BetSettings>,
        inputState: SuperexpressBetInputStateVO,
        betInputSource: BetInputSource
    ): List<BetCarouselItemVO> {
        val balance = currentBalance
        // An empty optional becomes null, so the builder gets no bet settings.
        val internalBetSettings = internalBetSettingsOptional.toNullable()

        val carouselItems = SuperexpressBetUcUtil.createCarouselItems(
            balance = balance,
            fracSize = multiplicity,
            limits = (superexpressLimits as? Resource.Success)?.data,
            betSettings = internalBetSettings,
            currencyFormatter = presentation.useCase.currencyFormatter,
            shouldShowExpandedMakeDeposit = inputState.shouldShowMakeDeposit,
            shouldDisableDeposit = inputState.shouldDisableMakeDeposit,
            shouldDisableAllStakes = inputState.shouldDisableAllStakeItems,
            currentBetInputSource = betInputSource
        )

        return carouselItems
    }
}
