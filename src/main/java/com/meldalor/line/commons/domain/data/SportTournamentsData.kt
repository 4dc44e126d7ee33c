/*
 * Bundles the tournament list with a set of market IDs and a catalog version.
 */
package com.meldalor.line.commons.domain.data

data class SportTournamentsData(
    val tournaments: List<SportTournament>,
    val sortedMarketIDs: Set<Int>,
    val catalogSpecialTablesVersion: Long
)
