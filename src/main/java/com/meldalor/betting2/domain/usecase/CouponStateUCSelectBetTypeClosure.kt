/*
 * RxJava function that turns the bet type given at construction into an augmented bet type. It
 * reads the current augmented type only to set the system selection mode flag, so Single and
 * Express results ignore the current state entirely.
 */
package com.meldalor.betting2.domain.usecase

import com.meldalor.betting2.domain.data.AugmentedBetType
import com.meldalor.coupon.domain.data.BetType

import io.reactivex.functions.Function

internal class CouponStateUCSelectBetTypeClosure(private val betType: BetType) : Function<AugmentedBetType, AugmentedBetType> {

    override fun apply(currentBetType: AugmentedBetType): AugmentedBetType {
        return when (betType) {
            is BetType.Single -> AugmentedBetType.Single(betType)
            is BetType.Express -> AugmentedBetType.Express(betType)
            is BetType.System -> {
                // Re-selecting a system bet type toggles the system selection mode
                val isSelectionModeInversionRequired = currentBetType is AugmentedBetType.System
                // Example: current System with mode false plus a System pick gives mode true, and
                // picking again gives false; coming from Single or Express it starts false.
                val systemSelectionMode = if (isSelectionModeInversionRequired) {
                    !(currentBetType as AugmentedBetType.System).isInSystemSelectionMode
                } else {
                    false
                }
                AugmentedBetType.System(betType, systemSelectionMode)
            }
        }
    }
}
