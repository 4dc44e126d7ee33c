/*
 * Contract for a reactive store of bonus bets that callers can replace, clear and filter by
 * excluding single ids.
 */
package com.meldalor.bonuses.domain.repository

import com.meldalor.sdk.free_bets.model.BonusBetsData

import io.reactivex.Observable

interface IBonusesRepository {
    fun getRxBonuses(): Observable<BonusBetsData>

    fun setBonuses(data: BonusBetsData)

    fun clearBonuses()

    fun excludeBonus(bonusBetId: String)
}
