/*
 * Keeps the latest free-bet list in a BehaviorRelay and derives running sums from it. update()
 * fetches the list from the repository and pushes it into the relay, and clear() resets it.
 * Because the relay starts with an empty list, subscribers get a value at once and both sums start
 * at zero. Every later push recomputes both sums.
 */
package com.meldalor.bonuses.impl.domain

import com.solrerix.domain.bonuses.model.FreeBetKind
import com.solrerix.domain.bonuses.model.FreeBetStatus
import com.solrerix.domain.bonuses.model.Reward
import com.meldalor.bonuses.api.domain.IBonusesRepositoryRx
import com.meldalor.bonuses.api.domain.IFreeBetsUC
import com.meldalor.core.commons.ext.getInstanceOrNull
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import javax.inject.Inject

class FreeBetsUC @Inject constructor(
    private val bonusesRepository: IBonusesRepositoryRx,
) : IFreeBetsUC {

    /**
     * Starts with an empty list so new subscribers receive a value immediately instead of waiting
     * for the first update.
     */
    private val rxFreeBetsRelay: BehaviorRelay<List<Reward.FreeBet>> =
        BehaviorRelay.createDefault(emptyList())

    override fun getRxFreeBets(): Observable<List<Reward.FreeBet>> {
        return rxFreeBetsRelay
    }

    override fun getRxFreeBetsSum(): Observable<BigDecimal> {
        return rxFreeBetsRelay.map {
            // Counts only ACTIVE or PROCESSING bets of kind FREE_BET. For example, ACTIVE 10 plus
            // PROCESSING 5.50 gives 15.50, while bets in any other status are ignored.
            it.filter { rxFreeBet ->
                listOf(FreeBetStatus.ACTIVE, FreeBetStatus.PROCESSING).contains(rxFreeBet.status)
                && rxFreeBet.kind == FreeBetKind.FREE_BET // сумма фрибетов с рисков
            }.map { rxFreeBet -> rxFreeBet.value }
                .fold(BigDecimal.ZERO) { acc, value -> acc.add(value) }
        }
    }

    override fun getRxRiskFreeBetsSum(): Observable<BigDecimal> {
        return rxFreeBetsRelay.map {
            // Same filter as getRxFreeBetsSum but for RISKFREE_BET, so a bet counts toward exactly
            // one of the two sums.
            it.filter { rxFreeBet ->
                listOf(FreeBetStatus.ACTIVE, FreeBetStatus.PROCESSING).contains(rxFreeBet.status)
                && rxFreeBet.kind == FreeBetKind.RISKFREE_BET // сумма страховки
            }.map { rxFreeBet -> rxFreeBet.value }
                .fold(BigDecimal.ZERO) { acc, value -> acc.add(value) }
        }
    }

    override fun update(lang: String): Completable {
        return bonusesRepository.getFreeBets(lang)
            .flatMap {
                Single.fromCallable {
                    // A list is pushed only when the result holds one. Otherwise the relay keeps
                    // the previous list and the sums do not change.
                    it.getInstanceOrNull<List<Reward.FreeBet>>()
                        .also { freeBets ->
                            if (freeBets != null) rxFreeBetsRelay.accept(freeBets)
                        }
                }
            }.ignoreElement()
    }

    override fun clear() {
        // Reset to an empty list, so both sums emit zero.
        rxFreeBetsRelay.accept(emptyList())
    }
}
