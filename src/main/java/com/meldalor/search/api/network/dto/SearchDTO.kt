/*
 * Holds a search response split into live, line and competition tournament lists, with checks for
 * success and emptiness and a collector of team ids.
 */
package com.meldalor.search.api.network.dto

data class SearchDTO(
    val result: String = "error",
    val catalogSpecialTablesVersion: Long,
    val live: List<TournamentDTO> = emptyList(),
    val line: List<TournamentDTO> = emptyList(),
    val competitions: List<TournamentDTO> = emptyList(),
) {

    /**
     * result defaults to "error", so an absent field counts as failure and only an exact "ok"
     * succeeds.
     */
    val isSuccess: Boolean get() = (result == "ok")

    val isEmpty: Boolean get() = line.isEmpty() && live.isEmpty() && competitions.isEmpty()

    /**
     * Ids from all three lists share one HashSet, so a team appearing in several events is counted
     * once. Null ids are skipped.
     */
    fun collectTeamIds(): Set<Int> =
        HashSet<Int>()
            .also { acc ->
                competitions.collectTeamIdsTo(acc)
                live.collectTeamIdsTo(acc)
                line.collectTeamIdsTo(acc)
            }

    companion object {
        private fun List<TournamentDTO>.collectTeamIdsTo(dst: MutableSet<Int>) {
            forEach { tournament ->
                tournament.events.forEach {
                    it.team1Id?.let(dst::add)
                    it.team2Id?.let(dst::add)
                }
            }
        }
    }
}
