/*
 * Exposes a tournament wrapper's events as a function object, so it can be passed wherever a
 * mapping step is expected.
 */
package com.meldalor.search.impl.fon.ui.viewmodel.internal

import com.meldalor.core.sportbook.commons.network.linemobile.dto.line.LineEventDTO

internal object SearchBundleTournamentEvents :
    (SearchViewModelMapper.TournamentsState.Tournament) -> List<LineEventDTO> {

    /**
     * Returns the list as the DTO holds it, with no filtering or sorting here.
     */
    override fun invoke(tournament: SearchViewModelMapper.TournamentsState.Tournament):
            List<LineEventDTO> =
        tournament.tournamentDto.events
}
