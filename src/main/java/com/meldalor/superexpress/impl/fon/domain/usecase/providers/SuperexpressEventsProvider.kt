/*
 * Keeps the user's superexpress outcome selection for one draw and derives betting figures from
 * the incoming draw data. Each upstream emission is unwrapped into optional streams of games, the
 * draw id and stake limits, while the selection lives in a behavior relay that is the only mutable
 * state here. Every action (load, toggle, randomize, pick by bookmakers or pool, clear) snapshots
 * the current id with games or selection via firstOrError, builds a new outcome map, pushes it
 * into the relay and then, except for load, persists it through the use case. Each event's outcome
 * is a bitmask where 1, 2 and 4 mark home win, draw and away win, and the variants count
 * multiplies the set bits across events.
 */
package com.meldalor.superexpress.impl.fon.domain.usecase.providers

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.filterSuccess
import com.meldalor.core.commons.utils.toSingle
import com.meldalor.superexpress.api.domain.usecase.ISuperexpressUC
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressData
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressGame
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressLocalInfo
import com.meldalor.superexpress.impl.fon.domain.models.CompositeQuoteId
import com.meldalor.superexpress.impl.fon.domain.models.SuperexpressSelection
import com.meldalor.superexpress.impl.fon.domain.models.SuperexpressSelectionType
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.math.BigDecimal
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class SuperexpressEventsProvider(rxSuperexpressData: Observable<Optional<FallibleInstance<SuperexpressData>>>,
                                 private val superexpressUC: ISuperexpressUC)
    : ISuperexpressEventsProvider {

    /**
     * Success and Error both end up as an optional, so an Error or empty upstream value emits None
     * rather than terminating the stream; consumers fall back to a default of 15 events in that
     * case.
     */
    private val rxEvents: Observable<Optional<List<SuperexpressGame>>> = rxSuperexpressData
            .map {
                when (val instance = it.toNullable()) {
                    is FallibleInstance.Success -> instance.instance.games.toOptional()
                    is FallibleInstance.Error -> None
                    null -> None
                }
            }
    /**
     * Mirrors the unwrapping of rxEvents; every action method waits on this through filterSome, so
     * none of them can run until a successful draw has arrived.
     */
    override val rxSuperexpressId: Observable<Optional<Int>>
            = rxSuperexpressData.map {
        when (val instance = it.toNullable()) {
            is FallibleInstance.Success -> instance.instance.id.toOptional()
            is FallibleInstance.Error -> None
            null -> None
        }
    }

    override val rxMinStake: Observable<Optional<BigDecimal>>
            = rxSuperexpressData.map {
        when (val instance = it.toNullable()) {
            is FallibleInstance.Success -> BigDecimal(instance.instance.minBetForVariant).toOptional()
            is FallibleInstance.Error -> None
            null -> None
        }
    }

    override val rxMaxStake: Observable<Optional<BigDecimal>>
            = rxSuperexpressData.map {
        when (val instance = it.toNullable()) {
            is FallibleInstance.Success -> BigDecimal(instance.instance.maxBet).toOptional()
            is FallibleInstance.Error -> None
            null -> None
        }
    }

    /**
     * filterSome and filterSuccess drop empty and failed emissions instead of resetting the flag,
     * so after one successful draw the flag keeps its last value; startWith(false) gives
     * subscribers a value before any draw arrives.
     */
    override val rxHasBookmakersPercentage: Observable<Boolean>
            = rxSuperexpressData
            .filterSome()
            .filterSuccess()
            .map { superexpressData ->
                superexpressData.games.any { game ->
                    game.bookmakersPercent.win1 > 0.0
                    || game.bookmakersPercent.draw > 0.0
                    || game.bookmakersPercent.win2 > 0.0
                }
            }
            .startWith(false)

    /**
     * Same rule as rxHasBookmakersPercentage, applied to the pool shares of each game.
     */
    override val rxHasPoolPercentage: Observable<Boolean>
            = rxSuperexpressData
            .filterSome()
            .filterSuccess()
            .map { superexpressData ->
                superexpressData.games.any { game ->
                    game.pool.win1 > 0.0 || game.pool.draw > 0.0 || game.pool.win2 > 0.0
                }
            }
            .startWith(false)

    /**
     * Starts with an empty manual selection so combineLatest consumers such as rxVariantsCount and
     * toggleOutcome get a selection value without waiting for loadOutcomes.
     */
    override val rxSelection: BehaviorRelay<SuperexpressSelection>
            = BehaviorRelay.createDefault(
        SuperexpressSelection(mapOf(), SuperexpressSelectionType.Manual)
    )

    /**
     * Recomputes whenever either the games or the selection changes; when there are no games the
     * count is computed as if there were 15 events, which yields 0 until all 15 positions have a
     * nonzero mask.
     */
    override val rxVariantsCount: Observable<Int>
            = Observables
            .combineLatest(rxEvents, rxSelection)
            .map { (optional, selection) ->
                val eventsCount = optional.toNullable()?.size ?: 15

                return@map calculateSuccessfulOutcomesCount(eventsCount, selection.outcomes)
            }

    /**
     * Counts events with any outcome picked, not the picked bits: {0: 3, 1: 0, 2: 4} gives 2,
     * because a mask of 0 can remain after toggling the last bit off.
     */
    override val rxSelectedQuotesCount: Observable<Int> = rxSelection
            .map { selection ->
                selection.outcomes.values.count { it > 0 }
            }

    /**
     * Restores the stored selection for the current draw id into the relay only; nothing is
     * written back, and a missing record resets to an empty manual selection.
     */
    override fun loadOutcomes(): Completable {
        return rxSuperexpressId
                .filterSome()
                .firstOrError()
                .flatMapCompletable { superexpressId ->
                    superexpressUC
                            .readSuperexpressInfo(superexpressId)
                            .flatMapCompletable { superexpressInfo ->
                                when (superexpressInfo) {
                                    is Some -> acceptSelection(
                                        SuperexpressSelection(
                                            superexpressInfo.value.selectedOutcomes,
                                            SuperexpressSelectionType.Manual
                                        )
                                    )

                                    is None -> acceptSelection(
                                        SuperexpressSelection(
                                            mapOf(),
                                            SuperexpressSelectionType.Manual
                                        )
                                    )
                                }
                            }
                }
    }

    /**
     * Flips one outcome bit of one event, based on the relay's selection at the moment of
     * subscription.
     */
    override fun toggleOutcome(quoteID: CompositeQuoteId): Completable {
        return Observables
                .combineLatest(
                    rxSuperexpressId.filterSome(),
                    rxSelection
                )
                .firstOrError()
                .flatMap { (superexpressId, selection) ->
                    val outcomes = HashMap(selection.outcomes)
                    // The map is a fresh copy so the map held by the previous selection, which may
                    // be shared with subscribers, is left unchanged.
                    val eventOutcome = outcomes[quoteID.eventPosition]

                    if (eventOutcome == null) {
                        outcomes[quoteID.eventPosition] = quoteID.type.value
                    } else {
                        // Kotlin's infix and binds tighter than the comparison, so this tests
                        // whether the bit is already set: mask 3 toggled with type 2 gives 3 and 2
                        // = 2, so 2 is subtracted and the mask becomes 1; mask 1 toggled with type
                        // 4 adds 4 and gives 5.
                        val outcomeToApply = if (eventOutcome and quoteID.type.value > 0) {
                            -quoteID.type.value
                        } else {
                            quoteID.type.value
                        }

                        // Adding or subtracting a single bit value stays a valid mask only because
                        // the branch above adds it only when unset and removes it only when set.
                        outcomes[quoteID.eventPosition] = eventOutcome + outcomeToApply
                    }

                    return@flatMap SuperexpressLocalInfo(
                        superexpressId,
                        outcomes
                    ).toSingle()
                }
                .flatMapCompletable { superexpressInfo ->
                    acceptSelection(
                        SuperexpressSelection(
                            superexpressInfo.selectedOutcomes,
                            SuperexpressSelectionType.Manual
                        )
                    ).andThen(
                        superexpressUC.writeSuperexpressInfo(superexpressInfo)
                    )
                }
    }

    /**
     * Picks exactly one outcome per event and marks the selection as Random.
     */
    override fun randomizeOutcomes(): Completable {
        return Observables
                .combineLatest(
                    rxSuperexpressId.filterSome(),
                    rxEvents
                )
                .firstOrError()
                .flatMap { (superexpressId, optional) ->
                    val random = Random()
                    // Same 15-event fallback as rxVariantsCount, so randomizing works before the
                    // games list has arrived.
                    val eventsCount = optional.toNullable()?.size ?: 15
                    val outcomes = eventsCount
                        .let {
                            val outcomesMap = hashMapOf<Int, Int>()

                            repeat(it) {
                                // nextInt(3) returns 0, 1 or 2, so the power is 1, 2 or 4, i.e. a
                                // single outcome bit chosen uniformly.
                                val randomQuoteType = 2.0.pow(random.nextInt(3))
                                outcomesMap[it] = randomQuoteType.toInt()
                            }

                            return@let outcomesMap
                        }

                    return@flatMap SuperexpressLocalInfo(
                        superexpressId,
                        outcomes
                    ).toSingle()
                }
                .flatMapCompletable { superexpressInfo ->
                    acceptSelection(
                        SuperexpressSelection(
                            superexpressInfo.selectedOutcomes,
                            SuperexpressSelectionType.Random
                        )
                    ).andThen(
                        superexpressUC.writeSuperexpressInfo(superexpressInfo)
                    )
                }
    }

    /**
     * Needs both the id and the games within one second; a timeout or any other failure is
     * swallowed by onErrorComplete, leaving the selection and storage untouched.
     */
    override fun pickBookmakers(): Completable {
        return Observables
                .combineLatest(
                    rxSuperexpressId.filterSome(),
                    rxEvents.filterSome()
                )
                .firstOrError()
                .timeout(1, TimeUnit.SECONDS)
                .flatMap { (superexpressId, games) ->
                    val outcomes: MutableMap<Int, Int> = hashMapOf()

                    // Keys are list indexes, matching the event positions used by toggleOutcome
                    // and calculateSuccessfulOutcomesCount.
                    games.forEachIndexed { index, game ->
                        val eventOutcome = calculateOutcome(
                            game.bookmakersPercent.win1,
                            game.bookmakersPercent.draw,
                            game.bookmakersPercent.win2
                        )

                        outcomes[index] = eventOutcome
                    }

                    return@flatMap SuperexpressLocalInfo(
                        superexpressId,
                        outcomes
                    ).toSingle()
                }
                .flatMapCompletable { superexpressInfo ->
                    acceptSelection(
                        SuperexpressSelection(
                            superexpressInfo.selectedOutcomes,
                            SuperexpressSelectionType.Bookmakers
                        )
                    ).andThen(
                        superexpressUC.writeSuperexpressInfo(superexpressInfo)
                    )
                }
                .onErrorComplete()
    }

    /**
     * Same flow as pickBookmakers but ranks each game by its pool shares and marks the selection
     * as Pool.
     */
    override fun pickPool(): Completable {
        return Observables
                .combineLatest(
                    rxSuperexpressId.filterSome(),
                    rxEvents.filterSome()
                )
                .firstOrError()
                .timeout(1, TimeUnit.SECONDS)
                .flatMap { (superexpressId, games) ->
                    val outcomes: MutableMap<Int, Int> = hashMapOf()

                    games.forEachIndexed { index, game ->
                        val eventOutcome = calculateOutcome(
                            game.pool.win1,
                            game.pool.draw,
                            game.pool.win2
                        )

                        outcomes[index] = eventOutcome
                    }

                    return@flatMap SuperexpressLocalInfo(
                        superexpressId,
                        outcomes
                    ).toSingle()
                }
                .flatMapCompletable { superexpressInfo ->
                    acceptSelection(
                        SuperexpressSelection(
                            superexpressInfo.selectedOutcomes,
                            SuperexpressSelectionType.Pool
                        )
                    ).andThen(
                        superexpressUC.writeSuperexpressInfo(superexpressInfo)
                    )
                }
                .onErrorComplete()
    }

    /**
     * Pushes an empty manual selection and persists it under the current id, so a later
     * loadOutcomes also yields an empty map.
     */
    override fun clearSelection(): Completable {
        return rxSuperexpressId
                .filterSome()
                .firstOrError()
                .flatMap { superexpressID ->
                    return@flatMap SuperexpressLocalInfo(
                        superexpressID,
                        mapOf()
                    ).toSingle()
                }
                .flatMapCompletable { superexpressInfo ->
                    acceptSelection(
                        SuperexpressSelection(
                            superexpressInfo.selectedOutcomes,
                            SuperexpressSelectionType.Manual
                        )
                    ).andThen(
                        superexpressUC.writeSuperexpressInfo(superexpressInfo)
                    )
                }
    }

    override fun revertSelection(): Completable {
        return Completable.complete()
    }

    /**
     * fromCallable defers the relay update until subscription, so in the andThen chains the
     * selection is visible before the write starts and stays applied even if the write fails.
     */
    private fun acceptSelection(selection: SuperexpressSelection): Completable {
        return Completable.fromCallable { rxSelection.accept(selection) }
    }

    /**
     * Returns the single bit of the largest share, choosing randomly between two tied leaders: 40,
     * 20, 40 gives 1 or 4 with equal chance.
     */
    private fun calculateOutcome(win1: Double, draw: Double, win2: Double): Int {
        return when {
            win1 == win2 && win1 > draw -> arrayListOf(1, 4).shuffled().first()
            win1 == draw && win1 > win2 -> arrayListOf(1, 2).shuffled().first()
            // Here the draw and away win tie for the largest share, so the pick is between bits 4
            // and 2.
            win2 == draw && win2 > win1 -> arrayListOf(4, 2).shuffled().first()
            win1 > win2 && win1 > draw -> 1
            // Every remaining case gives a draw, including draw alone being the largest and a
            // three-way tie such as 30, 30, 30.
            win2 > win1 && win2 > draw -> 4
            else -> 2
        }
    }

    /**
     * Number of bet variants for the selection, the product over events of how many outcomes each
     * one has picked.
     */
    private fun calculateSuccessfulOutcomesCount(
        eventsCount: Int,
        outcomes: Map<Int, Int>
    ): Int {
        var count = 0

        // No events at all gives 0 rather than the empty product 1.
        if (eventsCount != 0) {
            count = 1

            repeat(eventsCount) {
                // Events missing from the map count as mask 0, so any unpicked event makes the
                // total 0.
                val eventOutcome = outcomes[it] ?: 0

                val homeWinOutcomes = if (eventOutcome and 1 > 0) 1 else 0
                val drawOutcomes = if (eventOutcome and 2 > 0) 1 else 0
                val winAwayOutcomes = if (eventOutcome and 4 > 0) 1 else 0

                // Number of set bits among 1, 2 and 4; mask 7 gives 3, mask 5 gives 2.
                val params = homeWinOutcomes + drawOutcomes + winAwayOutcomes

                // Example with three events masked 1, 3 and 7: 1 × 2 × 3 = 6 variants; with masks
                // 1 and 0 the result is 0.
                count *= params
            }
        }

        return count
    }
}
