/*
 * Holds the latest bonus-bet data and a set of excluded ids in two behavior relays. It exposes
 * their combination, so subscribers get the list without excluded ids whenever either relay
 * changes.
 */
package com.meldalor.bonuses.domain.repository

import com.meldalor.sdk.free_bets.model.BonusBetsData
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class BonusesRepository : IBonusesRepository {
    private val rxAllBonuses = BehaviorRelay.createDefault(BonusBetsData(emptyList(), false))
    private val rxExcludedBonusBetIds = BehaviorRelay.createDefault<Set<String>>(HashSet<String>())

    override fun getRxBonuses(): Observable<BonusBetsData> {
        return Observable.combineLatest(
                rxAllBonuses,
                rxExcludedBonusBetIds,
                BiFunction<BonusBetsData, Set<String>, BonusBetsData> { allBonuses, excludedIds ->
                    BonusBetsData(allBonuses.bonusBets.filter { !excludedIds.contains(it.id) }, allBonuses.isNew)
                })
    }

    override fun setBonuses(data: BonusBetsData) {
        rxAllBonuses.accept(data)
    }

    override fun clearBonuses() {
        // Unlike the relay's initial empty value, clearing marks the data as new.
        rxAllBonuses.accept(BonusBetsData(emptyList(), true))
    }

    override fun excludeBonus(bonusBetId: String) {
        // The set is copied before adding, so the set already emitted is never mutated. A
        // duplicate id makes add return false, and nothing is emitted.
        var excludedIds = this.rxExcludedBonusBetIds.value?.toMutableSet() ?: HashSet()
        val shouldAdd = excludedIds.add(bonusBetId)
        if (shouldAdd) rxExcludedBonusBetIds.accept(excludedIds)
    }
}
