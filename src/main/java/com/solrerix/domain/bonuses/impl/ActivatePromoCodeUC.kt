/*
 * Activates a promo code by passing it straight to the bonuses repository and returning its
 * FResult unchanged, with no bonus refresh afterwards, unlike ActivateBonusUC.
 */
package com.solrerix.domain.bonuses.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.data.bonuses.api.IBonusesRepository
import com.solrerix.domain.bonuses.api.IActivatePromoCodeUC
import com.solrerix.domain.bonuses.model.UsePromoCodeResult
import javax.inject.Inject

internal class ActivatePromoCodeUC @Inject constructor(
    private val bonusesRepository: IBonusesRepository
) : IActivatePromoCodeUC {
    override suspend operator fun invoke(promoCode: String): FResult<UsePromoCodeResult> {
        return bonusesRepository.activatePromoCode(promoCode)
    }
}
