/*
 * Declares the play-off mappings: overview pages, a details model built from the fallible table
 * with an optional scroll request and a footer state, and prefetch info for a single standing
 * event.
 */
package com.solrerix.worldcup.impl.fon.ui.mapper

import com.solrerix.ui.footer.api.FooterState
import com.solrerix.worldcup.api.domain.model.WorldCupPlayOffStanding
import com.solrerix.worldcup.api.domain.model.WorldCupPlayOffStandingEvent
import com.solrerix.worldcup.api.domain.model.WorldCupTable
import com.solrerix.worldcup.api.ui.data.PlayOffOverviewPageType
import com.solrerix.worldcup.impl.fon.ui.data.PlayOffPageScrollRequest
import com.solrerix.worldcup.impl.fon.ui.data.WorldCupPlayOffDetails
import com.solrerix.worldcup.impl.fon.ui.widget.playoff.WorldCupPlayOffPage
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.sportbook.api.event.EventPrefetchInfo
import com.gojuno.koptional.Optional

interface IWorldCupViewModelPlayOffMapper {
    /**
     * playOffStanding is nullable, so a page can be requested before any standing is available.
     * isSelected marks the selected page.
     */
    fun mapOverviewPage(pageType: PlayOffOverviewPageType, isSelected: Boolean, playOffStanding: WorldCupPlayOffStanding?): WorldCupPlayOffPage

    /**
     * scrollRequestOpt is None when no page scroll is requested.
     */
    fun mapDetails(
        worldCupTableInstance: FallibleInstance<WorldCupTable>,
        scrollRequestOpt: Optional<PlayOffPageScrollRequest>,
        footerState: FooterState,
    ): WorldCupPlayOffDetails

    /**
     * Pairs an event id with its play-off standing event to build the EventPrefetchInfo for that
     * event.
     */
    fun mapPrefetchInfo(eventID: Int, event: WorldCupPlayOffStandingEvent): EventPrefetchInfo
}
