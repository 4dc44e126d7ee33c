/*
 * Keeps the latest free-spin list in a relay. update() fills the relay from the repository and
 * clear() empties it. From that list, getRxFreeSpinsSum derives a live total of spins that are not
 * yet transferred.
 */
package com.meldalor.bonuses.impl.domain

import com.solrerix.domain.bonuses.model.FreeSpinStatus
import com.solrerix.domain.bonuses.model.Reward
import com.meldalor.bonuses.api.domain.IBonusesRepositoryRx
import com.meldalor.bonuses.api.domain.IFreeSpinsUC
import com.meldalor.core.commons.ext.instanceOrNull
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class FreeSpinsUC @Inject constructor(
    private val bonusesRepository: IBonusesRepositoryRx
) : IFreeSpinsUC {

    /**
     * Starts with an empty list, so a new subscriber to the sum gets 0 at once, before any update
     * has run.
     */
    private val rxFreeSpinsRelay: BehaviorRelay<List<Reward.FreeSpin>> = BehaviorRelay.createDefault(emptyList())

    override fun getRxFreeSpinsSum(): Observable<Int> {
        return rxFreeSpinsRelay.map {
            // Only NOT_TRANSFERED spins count: a spin of 5 that is NOT_TRANSFERED and a spin of 3
            // in another status give a sum of 5.
            it.filter { freeSpin -> freeSpin.status == FreeSpinStatus.NOT_TRANSFERED }
                .map(Reward.FreeSpin::count)
                .sum()
        }
    }

    override fun update(lang: String): Completable =
        bonusesRepository.getFreeSpins(lang)
            .doAfterSuccess { freeSpins -> freeSpins.instanceOrNull?.let(rxFreeSpinsRelay::accept) }
            .ignoreElement()

    override fun clear() {
        rxFreeSpinsRelay.accept(emptyList())
    }
}
