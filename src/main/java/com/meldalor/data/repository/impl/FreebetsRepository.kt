/*
 * Holds the latest free bets and a list of excluded bet ids in two relays, and exposes the bets
 * with excluded ids removed, both as data and as active view objects. Callers push bets with
 * updateFreeBets or clearFreeBets, and add exclusions with excludeFreeBet.
 */
package com.meldalor.data.repository.impl

import com.meldalor.data.repository.contract.IFreebetsRepository
import com.meldalor.data.vo.FreeBetVO
import com.meldalor.sdk.free_bets.model.FreeBetsData
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class FreebetsRepository : IFreebetsRepository {

    private val freeBetsRelay = BehaviorRelay.create<FreeBetsData>()
    protected val freeBetExclusionRelay = BehaviorRelay.createDefault<List<String>>(listOf())

    /**
     * Filtering runs only when new bets arrive, so an exclusion added later applies from the next
     * updateFreeBets; the default empty list lets the first bets through unfiltered.
     */
    override val freebets: Observable<FreeBetsData> get() = freeBetsRelay.withLatestFrom(
        freeBetExclusionRelay,
        BiFunction { freeBets: FreeBetsData, exclusionList: List<String> ->
            FreeBetsData(freeBets.freeBets.filter { freeBet -> !exclusionList.contains(freeBet.id) }, freeBets.isNew)
        }
    )

    override val freebetsVO: Observable<List<FreeBetVO.Active>> get() = freebets.map {
        it.freeBets.map { FreeBetVO.Active.fromDTO(it) }
    }

    override fun updateFreeBets(data: FreeBetsData) {
        freeBetsRelay.accept(data)
    }

    override fun clearFreeBets() {
        freeBetsRelay.accept(FreeBetsData(listOf(), true))
    }

    override fun excludeFreeBet(freeBetId: String) {
        // The current list is read and the new list published under one lock later on an io
        // thread, not before this returns.
        Schedulers.io().scheduleDirect {
            synchronized(freeBetExclusionRelay) {
                (freeBetExclusionRelay.value ?: listOf()).toMutableList().apply {
                    // Duplicate ids are skipped, so excluding one bet twice leaves the list
                    // unchanged.
                    if (!contains(freeBetId)) add(freeBetId)
                }.run {
                    freeBetExclusionRelay.accept(this)
                }
            }
        }
    }
}
