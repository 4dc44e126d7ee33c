/*
 * Holds the three loading results, the available filters and any pending scroll positions; every
 * result starts as Loading, so a default instance is not yet successful.
 */
package com.meldalor.line.ui.internal

import com.meldalor.data.resource.Resource
import com.meldalor.line.domain.data.LineDisciplineData
import com.meldalor.line.domain.data.LineTournamentData
import com.meldalor.line.ui.filter.LineFilterFactory

data class FetchBundle(
    val resDisciplines: Resource<List<LineDisciplineData>> = Resource.Loading(),
    val resTournaments: Resource<List<LineTournamentData>> = Resource.Loading(),
    val associateEventBundle: Resource<AssociateEventBundle> = Resource.Loading(),
    val availableFilters: List<LineFilterFactory.Data> = emptyList(),
    val pendingDisciplineScroll: Int? = null,
    val pendingTournamentScroll: Int? = null
) {
    /**
     * True only once all three resources are Success; a single Loading or failed one makes it
     * false.
     */
    val isSuccess get() =
        resDisciplines is Resource.Success &&
        resTournaments is Resource.Success &&
        associateEventBundle is Resource.Success

    val isPendingScrollRequired get() = pendingDisciplineScroll != null || pendingTournamentScroll != null
}
