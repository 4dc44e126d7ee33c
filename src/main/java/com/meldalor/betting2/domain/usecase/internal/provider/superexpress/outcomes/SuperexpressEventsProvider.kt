/*
 * Keeps the user's superexpress pick as a map from event position to a bitmask of chosen outcomes,
 * held in a relay that starts empty and typed Manual. Id, stake limits and the game list are
 * mapped from the incoming info stream, while the favorite and outsider presets read the extras
 * stream. Every changing command ends in acceptSelection, which pushes a new map and type into the
 * relay. The combination count is recomputed from the latest game list and selection whenever
 * either emits. Commands are lazy Completables, so nothing changes until they are subscribed.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.superexpress.outcomes

import com.meldalor.betting2.domain.usecase.internal.data.SuperexpressSelection
import com.meldalor.betting2.domain.usecase.internal.data.SuperexpressSelectionType
import com.meldalor.superexpress.domain.info.model.SuperexpressExtraData
import com.meldalor.superexpress.domain.info.model.SuperexpressGameSelection
import com.meldalor.superexpress.domain.info.model.SuperexpressInfoData
import com.meldalor.superexpress.domain.info.model.SuperexpressInfoGameData
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.HashMap
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class SuperexpressEventsProvider(
    rxSuperexpressInfoData: Observable<Optional<SuperexpressInfoData>>,
    private val rxExtras: Observable<Optional<List<SuperexpressExtraData>>>
) : ISuperexpressEventsProvider {

    private val rxEvents =
        rxSuperexpressInfoData.map { it.toNullable()?.games.toOptional() }

    override val rxSuperexpressId =
        rxSuperexpressInfoData.map { it.toNullable()?.id.toOptional() }

    override val rxMinStake =
        rxSuperexpressInfoData.map { it.toNullable()?.minStake.toOptional() }

    override val rxMaxStake =
        rxSuperexpressInfoData.map { it.toNullable()?.maxStake.toOptional() }

    override val rxHasExtras =
        rxExtras.map { it is Some }

    /**
     * Because the relay is created with a default, it always holds a value, so firstOrError in
     * toggleOutcome gets the current selection at once.
     */
    override val rxSelection: BehaviorRelay<SuperexpressSelection> =
        BehaviorRelay.createDefault(SuperexpressSelection (
            outcomes = mapOf(),
            type = SuperexpressSelectionType.Manual
        ))

    /**
     * combineLatest emits nothing until rxEvents has emitted once, and when the info carries no
     * games it assumes 15 events.
     */
    override val rxSuccessfulOutcomesCount: Observable<Int> = Observable.combineLatest(
        rxEvents, rxSelection,
        BiFunction<Optional<List<SuperexpressInfoGameData>>, SuperexpressSelection, Int> { games, selection ->
            calculateSuccessfulOutcomesCount(games.toNullable()?.size ?: 15, selection.outcomes)
        }
    )

    override fun acceptSelection(
        outcomes: Map<Int, Int>, type: SuperexpressSelectionType
    ): Completable = Completable.fromCallable {
        rxSelection.accept(
            SuperexpressSelection(
                outcomes = outcomes,
                type = type
            )
        )
    }

    // Flips the bit of the given outcome for the event at the given position
    override fun toggleOutcome(position: Int, selection: SuperexpressGameSelection): Completable =
        rxSelection.firstOrError().flatMapCompletable { currentSelection ->
            HashMap(currentSelection.outcomes).apply {
                // A position with no entry simply gets the outcome's value.
                val gameSelection = get(position)
                if (gameSelection == null) {
                    put(position, selection.value)
                } else {
                    // The infix and binds tighter than >, so the test is whether the bit is
                    // already set. For example, a current 5 (bits 1 and 4) toggled with 4 gives 5
                    // - 4 = 1, while toggled with 2 gives 7. Clearing the last bit keeps the key
                    // with value 0.
                    put(
                        position,
                        gameSelection + if (selection.value and gameSelection > 0) -selection.value else selection.value
                    )
                }
            }.let {
                acceptSelection(it, type = SuperexpressSelectionType.Manual)
            }
        }

    override fun randomizeOutcomes(): Completable {
        return rxEvents.firstOrError().flatMapCompletable { games ->
            val random = Random()
            // With no game list present, 15 positions are filled, matching the fallback in
            // rxSuccessfulOutcomesCount.
            val itemsCount = games.toNullable()?.size ?: 15
            val selectionMap = HashMap<Int, Int>().apply {
                for (i in 0 until itemsCount) {
                    // 2 raised to 0, 1 or 2 gives exactly one of the bits 1, 2 or 4 per event.
                    put(i, 2.0.pow(random.nextInt(3)).toInt())
                }
            }
            acceptSelection(
                outcomes = selectionMap,
                type = SuperexpressSelectionType.Random
            )
        }
    }

    // Outcome bits: 1 - first team wins, 2 - draw, 4 - second team wins
    override fun pickFavorites(): Completable {
        // Waits for the first present extras list for at most one second; onErrorComplete below
        // turns a timeout or any error into plain completion, leaving the selection untouched.
        return rxExtras.filterSome()
            .firstOrError()
            .timeout(1, TimeUnit.SECONDS)
            .flatMapCompletable { extras ->
                HashMap<Int, Int>().apply {
                    // The index in the extras list becomes the event position key.
                    extras.forEachIndexed { index, data ->
                        put(index, when {
                            // When two outcomes tie for the highest percent, one of them is picked
                            // at random; for example, win1 40, win2 40 and draw 20 give 1 or 4. If
                            // all three are equal, no branch matches and the draw (2) is chosen.
                            data.win1Stat.percent == data.win2Stat.percent
                                    && data.win1Stat.percent > data.drawStat.percent -> listOf(1, 4).shuffled().first()
                            data.win1Stat.percent == data.drawStat.percent
                                    && data.win1Stat.percent > data.win2Stat.percent -> listOf(1, 2).shuffled().first()
                            data.win2Stat.percent == data.drawStat.percent
                                    && data.win2Stat.percent > data.win1Stat.percent -> listOf(4, 2).shuffled().first()
                            data.win1Stat.percent > data.win2Stat.percent
                                    && data.win1Stat.percent > data.drawStat.percent -> 1
                            data.win2Stat.percent > data.win1Stat.percent
                                    && data.win2Stat.percent > data.drawStat.percent -> 4
                            else -> 2
                        })
                    }
                }.let {
                    acceptSelection(
                        outcomes = it,
                        type = SuperexpressSelectionType.Favorites
                    )
                }
            }
            .onErrorComplete()

    }

    override fun pickOutsiders(): Completable {
        return rxExtras.filterSome()
            .firstOrError()
            .timeout(1, TimeUnit.SECONDS)
            .flatMapCompletable { extras ->
                HashMap<Int, Int>().apply {
                    // Mirrors pickFavorites but picks the lowest percent, with ties for lowest
                    // resolved at random.
                    extras.forEachIndexed { index, data ->
                        put(index, when {
                            // For example, win1 20, win2 20 and draw 60 give 1 or 4; three equal
                            // percents fall through to the draw (2).
                            data.win1Stat.percent == data.win2Stat.percent
                                    && data.win1Stat.percent < data.drawStat.percent -> listOf(1, 4).shuffled().first()
                            data.win1Stat.percent == data.drawStat.percent
                                    && data.win1Stat.percent < data.win2Stat.percent -> listOf(1, 2).shuffled().first()
                            data.win2Stat.percent == data.drawStat.percent
                                    && data.win2Stat.percent < data.win1Stat.percent -> listOf(4, 2).shuffled().first()
                            data.win1Stat.percent < data.win2Stat.percent
                                    && data.win1Stat.percent < data.drawStat.percent -> 1
                            data.win2Stat.percent < data.win1Stat.percent
                                    && data.win2Stat.percent < data.drawStat.percent -> 4
                            else -> 2
                        })
                    }
                }.let {
                    acceptSelection(
                        outcomes = it,
                        type = SuperexpressSelectionType.Outsiders
                    )
                }
            }
            .onErrorComplete()
    }

    override fun cancelSelection(): Completable {
        return TODO("not implemented")
    }

    override fun revertSelection(): Completable {
        return TODO("not implemented")
    }

    // Number of combinations: product of the selected outcome counts over all events
    private fun calculateSuccessfulOutcomesCount(eventsCount: Int, outcomes: Map<Int, Int>): Int {
        // No events means no combinations, instead of the neutral product 1.
        if (eventsCount == 0) return 0

        var result = 1
        for (position in 0 until eventsCount) {
            // A position missing from the map counts as zero outcomes, which makes the whole
            // product 0 until every event has a pick.
            val gameSelection = (outcomes[position] ?: 0)

            // Counts the set bits among 1, 2 and 4 and multiplies across events; for example, two
            // events with {0: 3, 1: 7} give 2 × 3 = 6. Any other bits are ignored.
            result *= (if (gameSelection and 1 > 0) 1 else 0) +
                    (if (gameSelection and 2 > 0) 1 else 0) +
                    (if (gameSelection and 4 > 0) 1 else 0)
        }
        return result
    }
}
