/*
 * Exposes bonus-offer loading as a callable use case, used as useCase(lang), that yields
 * FallibleInstance-wrapped offer lists.
 */
package com.meldalor.bonuses.api.domain

import com.solrerix.domain.bonuses.model.BonusOffer
import com.meldalor.core.api.data.FallibleInstance

import io.reactivex.Observable

/**
 * Use case for getting bonus offers
 */
interface IGetBonusOffersUC {

    operator fun invoke(lang: String): Observable<FallibleInstance<List<BonusOffer>>>
}
