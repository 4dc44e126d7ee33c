/*
 * Casts both elements to TopTournament and builds a TournamentSortOrder for each from the priority
 * and sort-order maps keyed by tournament id.
 */
package com.meldalor.top.ui.viewmodel

import com.meldalor.top.domain.TopTournament

import java.util.Comparator
import java.util.HashMap

/**
 * Compares tournaments by their TournamentSortOrder.
 */
class VoEntitiesExtractorPrepareTournamentsDataInlinedMapValuesLambda1<T>(
    private val priorities: HashMap<Int, Int>,
    private val sortOrders: HashMap<Int, String>
) : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        val firstTournament = first as TopTournament
        val secondTournament = second as TopTournament
        // A tournament missing from either map yields a null component, and its place in the order
        // then depends on TournamentSortOrder's comparison.
        return compareValues(
            VoEntitiesExtractor.TournamentSortOrder(priorities[firstTournament.id], sortOrders[firstTournament.id]),
            VoEntitiesExtractor.TournamentSortOrder(priorities[secondTournament.id], sortOrders[secondTournament.id])
        )
    }
}
