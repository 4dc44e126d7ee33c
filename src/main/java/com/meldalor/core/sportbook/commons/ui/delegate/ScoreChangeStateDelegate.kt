/*
 * Holds the latest score-change map in a BehaviorRelay and lets callers mark changes as seen by
 * making previous and current scores equal. Each update reads the relay's value, builds a new map
 * and accepts it back, so subscribers receive a fresh map each time.
 */
package com.meldalor.core.sportbook.commons.ui.delegate

import com.meldalor.core.sportbook.api.scorechange.CompositeScoreInfo
import com.jakewharton.rxrelay2.BehaviorRelay

import javax.inject.Inject

class ScoreChangeStateDelegate @Inject constructor(): IScoreChangeStateDelegate {

    /**
     * Seeded with an empty map so a value exists from the start, which the !! reads below rely on.
     */
    override val rxScoreChanges: BehaviorRelay<Map<Int, CompositeScoreInfo>> = BehaviorRelay.createDefault(emptyMap())

    // Copies the current score into the previous one, so the event no longer shows a change
    override fun updateEventWithIdScoreChanges(eventId: Int) {
        val currentScores = rxScoreChanges.value!!
        val newScores = currentScores.toMutableMap()
        // An id missing from the map stays missing; nothing is inserted, but the copied map is
        // still emitted.
        newScores[eventId]?.also { newScores[eventId] = CompositeScoreInfo(
            eventId,
            it.team1CurrentScore,
            it.team2CurrentScore,
            it.team1CurrentSpecialScore,
            it.team2CurrentSpecialScore,
            it.team1CurrentScore,
            it.team2CurrentScore,
            it.team1CurrentSpecialScore,
            it.team2CurrentSpecialScore
        ) }

        rxScoreChanges.accept(newScores)
    }

    // Same as above, for every event
    override fun updateAllEventsScoreChanges() {
        val currentScores = rxScoreChanges.value!!
        val newScores = mutableMapOf<Int, CompositeScoreInfo>()
        currentScores.forEach { (id, info) ->
            newScores[id] = CompositeScoreInfo(
                id,
                info.team1CurrentScore,
                info.team2CurrentScore,
                info.team1CurrentSpecialScore,
                info.team2CurrentSpecialScore,
                info.team1CurrentScore,
                info.team2CurrentScore,
                info.team1CurrentSpecialScore,
                info.team2CurrentSpecialScore
            )
        }

        rxScoreChanges.accept(newScores)
    }

}
