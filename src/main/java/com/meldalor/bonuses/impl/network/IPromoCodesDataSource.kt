/*
 * Declares one call that sends a promo code and emits the typed response.
 */
package com.meldalor.bonuses.impl.network

import com.meldalor.bonuses.impl.network.query.PromoCodeUseResponse
import io.reactivex.Single

interface IPromoCodesDataSource {

    fun usePromoCode(promoCode: String): Single<PromoCodeUseResponse>
}
