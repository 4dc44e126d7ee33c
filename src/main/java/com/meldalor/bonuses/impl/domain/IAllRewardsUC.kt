/*
 * Declares the contract for refreshing all rewards and bonus banners by language and observing
 * them as streams. It also covers redeeming a promo code and looking up a winback promo id by
 * reward id or a progress view URL by promo id.
 */
package com.meldalor.bonuses.impl.domain

import com.solrerix.domain.bonuses.model.BonusBanner
import com.solrerix.domain.bonuses.model.Reward
import com.meldalor.bonuses.impl.ui.model.PromoCodeResult
import com.meldalor.core.api.data.FallibleInstance
import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface IAllRewardsUC {

    fun updateAllRewards(lang: String): Completable

    fun updateBonusBanners(lang: String): Completable

    fun usePromoCode(promoCode: String): Single<PromoCodeResult>

    fun getRxAllRewards(): Observable<FallibleInstance<List<Reward>>>

    fun getRxAllBonusBanners(): Observable<List<BonusBanner>>

    fun findInWinbackPromoID(rewardId: String): Single<Optional<String>>

    /**
     * promoId may be null, and the Optional result may be empty.
     */
    fun getProgressViewUrl(promoId: String?): Single<Optional<String>>
}
