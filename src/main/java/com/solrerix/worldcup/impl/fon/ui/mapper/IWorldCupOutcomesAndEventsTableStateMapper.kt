/*
 * Declares how a fallible World Cup table plus UI selection and expansion state become flat lists
 * of view objects for three tables: outcomes, events and special bets.
 */
package com.solrerix.worldcup.impl.fon.ui.mapper

import com.solrerix.worldcup.api.domain.model.WorldCupTable
import com.solrerix.worldcup.impl.fon.ui.data.TeamsFilter
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.sportbook.api.event.CompositeMarketID
import com.gojuno.koptional.Optional

interface IWorldCupOutcomesAndEventsTableStateMapper {
    /**
     * Takes the same parameters as mapSpecialBetsTableState: the selected market, the special
     * market chosen for each tournament id, and the nested expansion flags.
     */
    fun mapOutcomesTableState(
        worldCupTableInstance: FallibleInstance<WorldCupTable>,
        selectedMarketIdOpt: Optional<CompositeMarketID>,
        selectedSpecialMarketsByTournamentId: Map<Int, CompositeMarketID>,
        expandedTournaments: Map<Int, Boolean>,
        expandedEvents: Map<Int, Map<Int, Boolean>>
    ): List<IViewObject>

    /**
     * Unlike the other two methods, it takes a team filter and has no special-market or tournament
     * expansion input.
     */
    fun mapEventsTableState(
        worldCupTableInstance: FallibleInstance<WorldCupTable>,
        selectedMarketIdOpt: Optional<CompositeMarketID>,
        selectedTeamFilter: TeamsFilter,
        expandedEvents: Map<Int, Map<Int, Boolean>>
    ): List<IViewObject>

    fun mapSpecialBetsTableState(
        worldCupTableInstance: FallibleInstance<WorldCupTable>,
        selectedMarketIdOpt: Optional<CompositeMarketID>,
        selectedSpecialMarketsByTournamentId: Map<Int, CompositeMarketID>,
        expandedTournaments: Map<Int, Boolean>,
        expandedEvents: Map<Int, Map<Int, Boolean>>
    ): List<IViewObject>
}
