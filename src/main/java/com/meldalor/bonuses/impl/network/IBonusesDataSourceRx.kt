/*
 * Declares the network calls for bonuses, free bets, free spins, offers and redemptions, each
 * taking a language code or the item to act on. Five calls return FallibleInstance-wrapped
 * responses, while usePromoCode emits its response type directly.
 */
package com.meldalor.bonuses.impl.network

import com.meldalor.bonuses.impl.network.query.GetAvailableOffersResponse
import com.meldalor.bonuses.impl.network.query.GetBonusesResponse
import com.meldalor.bonuses.impl.network.query.GetFreebetsResponse
import com.meldalor.bonuses.impl.network.query.GetFreespinsResponse
import com.meldalor.bonuses.impl.network.query.OfferVersion
import com.meldalor.bonuses.impl.network.query.PromoCodeUseResponse
import com.meldalor.bonuses.impl.network.query.UseBonusResponse
import com.meldalor.core.api.data.FallibleInstance
import io.reactivex.Single

internal interface IBonusesDataSourceRx {
    fun getFreeBets(langIso2: String, includeInactive: Boolean): Single<FallibleInstance<GetFreebetsResponse>>

    fun getBonuses(langIso2: String): Single<FallibleInstance<GetBonusesResponse>>

    fun getFreespins(langIso2: String): Single<FallibleInstance<GetFreespinsResponse>>

    /**
     * offersVersions defaults to null, so callers may omit it.
     */
    fun getAvailableOffers(langIso2: String, offersVersions: List<OfferVersion>? = null): Single<FallibleInstance<GetAvailableOffersResponse>>

    fun useBonus(rewardID: String): Single<FallibleInstance<UseBonusResponse>>

    fun usePromoCode(promoCode: String): Single<PromoCodeUseResponse>
}
