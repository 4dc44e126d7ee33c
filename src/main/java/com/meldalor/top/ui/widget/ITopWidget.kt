/*
 * Contract for the top screen widget. Callers push data for smart filters, tournaments, sections
 * and entities, and subscribe to uiEvent to receive user actions. Each block's visibility is set
 * by its own call, separate from the call that supplies its data. Smart filters, tournaments and
 * entities arrive as diffs.
 */
package com.meldalor.top.ui.widget

import androidx.recyclerview.widget.RecyclerView
import com.meldalor.data.resource.Resource
import com.meldalor.data.wrapper.DiffWrapper
import com.meldalor.top.ui.event.InternalTopUIEvent
import com.meldalor.top.ui.vo.TopEntity
import com.meldalor.top.ui.vo.TopSectionsBundle
import com.meldalor.top.ui.vo.TopSmartFilter
import com.meldalor.top.ui.vo.TopTournamentVO
import io.reactivex.Observable

interface ITopWidget {

    val eventsRecyclerView: RecyclerView

    val uiEvent: Observable<InternalTopUIEvent>

    fun acceptSmartFiltersVisible(smartFiltersVisible: Boolean)
    fun acceptSmartFilters(smartFilters: DiffWrapper<TopSmartFilter>)

    fun acceptTournamentsVisible(tournamentsVisible: Boolean)
    fun acceptTournaments(tournaments: DiffWrapper<TopTournamentVO>)

    fun acceptTopSectionsVisible(sectionsVisible: Boolean)
    fun updateSections(sections: TopSectionsBundle)

    fun resetScrollPosition()

    fun acceptEntitiesVisible(entitiesVisible: Boolean)
    fun acceptEntities(entities: Resource<DiffWrapper<TopEntity>>)
}
