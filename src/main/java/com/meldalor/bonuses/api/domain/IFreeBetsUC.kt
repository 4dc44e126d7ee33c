package com.meldalor.bonuses.api.domain

import com.solrerix.domain.bonuses.model.Reward

import io.reactivex.Completable
import io.reactivex.Observable

import java.math.BigDecimal

/**
 * Use case for getting available free bets and their sum
 */
interface IFreeBetsUC {

    /**
     * Completes when the free bets for the given language are reloaded; the sum streams below
     * depend on it.
     */
    fun update(lang: String): Completable

    fun getRxFreeBets(): Observable<List<Reward.FreeBet>>

    fun getRxFreeBetsSum(): Observable<BigDecimal>

    fun getRxRiskFreeBetsSum(): Observable<BigDecimal>

    /**
     * Drops the cached free bets.
     */
    fun clear()
}
