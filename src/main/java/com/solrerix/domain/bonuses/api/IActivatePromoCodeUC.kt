/*
 * Declares a suspending use case that applies a promo code and wraps the outcome in FResult.
 */
package com.solrerix.domain.bonuses.api

import com.solrerix.core.common.data.FResult
import com.solrerix.domain.bonuses.model.UsePromoCodeResult

interface IActivatePromoCodeUC {
    suspend operator fun invoke(promoCode: String): FResult<UsePromoCodeResult>
}
