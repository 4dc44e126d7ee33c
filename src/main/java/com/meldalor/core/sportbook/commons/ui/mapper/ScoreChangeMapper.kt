/*
 * Derives per-event score changes by comparing each score map with the one before it. createStream
 * passes each pair of maps, destructured as previous and current, to mapToScoreChanges. That
 * method builds a CompositeScoreInfo holding both the previous and current team and special
 * scores.
 */
package com.meldalor.core.sportbook.commons.ui.mapper

import com.meldalor.core.commons.utils.pairs
import com.meldalor.core.sportbook.api.scorechange.CompositeScoreInfo
import com.meldalor.core.sportbook.api.scorechange.ScoreInfo

import io.reactivex.Observable

class ScoreChangeMapper {

    fun createStream(rxScoreMap: Observable<Map<Int, ScoreInfo>>): Observable<Map<Int, CompositeScoreInfo>> {
        return rxScoreMap
            .pairs(emptyMap())
            .map { (prevScoreMap, currentScoreMap) -> mapToScoreChanges(prevScoreMap, currentScoreMap) }
    }

    /**
     * Builds a new HashMap and does not modify either input map.
     */
    fun mapToScoreChanges(
        prevScoreMap: Map<Int, ScoreInfo>,
        currentScoreMap: Map<Int, ScoreInfo>
    ): Map<Int, CompositeScoreInfo> {
        return HashMap<Int, CompositeScoreInfo>().apply {
            // Events missing from the previous map are left out, so an event appears only once it
            // has a prior score to compare against.
            currentScoreMap.forEach { (eventId, info) ->
                prevScoreMap[eventId]?.also {prev ->
                    put(eventId, CompositeScoreInfo(
                        eventId = eventId,
                        team1PreviousScore = prev.team1Score,
                        team2PreviousScore = prev.team2Score,
                        team1PreviousSpecialScore = prev.team1SpecialScore,
                        team2PreviousSpecialScore = prev.team2SpecialScore,
                        team1CurrentScore = info.team1Score,
                        team2CurrentScore = info.team2Score,
                        team1CurrentSpecialScore = info.team1SpecialScore,
                        team2CurrentSpecialScore = info.team2SpecialScore

                    ))
                }
            }
        }
    }

}
