/*
 * Declares RxJava access to a user's rewards: one-shot Single loads of free bets, free spins and
 * bonuses for a language, an Observable of bonus offers, and Single calls that activate a reward
 * or a promo code. Every result is wrapped in FallibleInstance.
 */
package com.meldalor.bonuses.api.domain

import com.solrerix.domain.bonuses.model.BonusActivationInfo
import com.solrerix.domain.bonuses.model.BonusOffer
import com.solrerix.domain.bonuses.model.Reward
import com.meldalor.core.api.data.FallibleInstance

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Bonuses repository using RxJava
 */
interface IBonusesRepositoryRx {

    fun getFreeBets(lang: String): Single<FallibleInstance<List<Reward.FreeBet>>>

    fun getFreeSpins(lang: String): Single<FallibleInstance<List<Reward.FreeSpin>>>

    fun getBonuses(lang: String): Single<FallibleInstance<List<Reward.Bonus>>>

    /**
     * Unlike the other reads, this returns an Observable and takes updateInterval, so it can emit
     * offer lists more than once.
     */
    fun getBonusOffersVersion(
        lang: String,
        updateInterval: Long
    ): Observable<FallibleInstance<List<BonusOffer>>>

    fun activateBonus(rewardID: String): Single<FallibleInstance<BonusActivationInfo>>

    fun activatePromoCode(promoCode: String): Single<FallibleInstance<Unit>>
}
