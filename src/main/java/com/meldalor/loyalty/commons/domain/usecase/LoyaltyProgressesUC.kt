/*
 * Derives the bonus funds still in play from the controller's progresses stream, emitting one
 * Optional for each progresses update.
 */
package com.meldalor.loyalty.commons.domain.usecase

import com.meldalor.loyalty.api.domain.usecase.ILoyaltyProgressesUC
import com.meldalor.loyalty.commons.domain.controller.ILoyaltyController
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Observable
import javax.inject.Inject

class LoyaltyProgressesUC @Inject constructor(
    private val loyaltyController: ILoyaltyController
) : ILoyaltyProgressesUC {

    /**
     * Sums uncalcBonusAccountBetsSum over active BonusWinback progresses, with null counting as
     * 0.0; for example 5.0 and null give Some(5.0), while no matching progress or a total of 0.0
     * gives None.
     */
    override fun getRxBonusFundsInGame(): Observable<Optional<Double>> = loyaltyController.progressesStream
        .map { progresses ->
            progresses.progresses
                .filter { progress ->
                    progress.status == "active" &&
                            progress.actionTypeName == "BonusWinback"
                }
                .takeIf { it.isNotEmpty() }
                ?.sumOf { it.uncalcBonusAccountBetsSum ?: 0.0 }
                ?.takeIf { it > 0 }
                .toOptional()
        }
}
