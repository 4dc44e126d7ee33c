/*
 * Streams bonus offers from the repository for a language, passing the configured offer version
 * update interval. Each successful list is sorted by expiry, earliest first.
 */
package com.meldalor.bonuses.impl.domain

import com.solrerix.domain.bonuses.model.BonusOffer
import com.meldalor.bonuses.api.domain.IBonusesRepositoryRx
import com.meldalor.bonuses.api.domain.IGetBonusOffersUC
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.core.config.api.domain.IAppFeatures
import io.reactivex.Observable
import javax.inject.Inject

internal class GetBonusOffersUC @Inject constructor(
    private val bonusesRepository: IBonusesRepositoryRx,
    private val appFeatures: IAppFeatures,
) : IGetBonusOffersUC {

    /**
     * mapInstance changes only the wrapped list: expiries 300, 100, 200 come out as 100, 200, 300.
     * sortedBy is stable, so offers with equal expiry keep their repository order.
     */
    override operator fun invoke(lang: String): Observable<FallibleInstance<List<BonusOffer>>> =
        bonusesRepository.getBonusOffersVersion(
            lang,
            appFeatures.offersSettings.offerVersionUpdateSeconds
        ).mapInstance { offers -> offers.sortedBy(BonusOffer::expireTimeMillis).asFallibleInstance() }
}
