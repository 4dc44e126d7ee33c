/*
 * Declares the mapping from a fallible World Cup table, the selected market and a team filter into
 * one schedule view object, in a short form and a full form.
 */
package com.solrerix.worldcup.impl.fon.ui.mapper

import com.solrerix.worldcup.api.domain.model.WorldCupTable
import com.solrerix.worldcup.impl.fon.ui.data.TeamsFilter
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.sportbook.api.event.CompositeMarketID
import com.gojuno.koptional.Optional

interface IWorldCupViewModelScheduleEventsMapper {
    /**
     * The clock is passed in on each call rather than held by the mapper.
     */
    fun mapScheduleEvents(
        worldCupTableInstance: FallibleInstance<WorldCupTable>,
        selectedMarketIdOpt: Optional<CompositeMarketID>,
        selectedTeamFilter: TeamsFilter,
        clock: IClock
    ): IViewObject

    /**
     * Takes the same inputs as mapScheduleEvents plus a nullable stage subtitle, which callers
     * pass as null when the table instance is unavailable.
     */
    fun mapScheduleEventsFull(
        worldCupTableInstance: FallibleInstance<WorldCupTable>,
        selectedMarketIdOpt: Optional<CompositeMarketID>,
        selectedTeamFilter: TeamsFilter,
        stageSubtitle: String?,
        clock: IClock
    ): IViewObject
}
