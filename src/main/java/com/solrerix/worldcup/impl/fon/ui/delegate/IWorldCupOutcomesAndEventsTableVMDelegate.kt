/*
 * Contract for the outcomes-and-events table state: one stream of view-object lists, calls that
 * select the table type, team filter, tournament, market and special market, and a call that shows
 * or hides an event's sub-events.
 */
package com.solrerix.worldcup.impl.fon.ui.delegate

import com.solrerix.worldcup.impl.fon.ui.data.TableType
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.sportbook.api.event.CompositeMarketID

import io.reactivex.Observable

interface IWorldCupOutcomesAndEventsTableVMDelegate {

    val rxOutcomesAndEventsTableState: Observable<List<IViewObject>>

    fun selectTableType(type: TableType)

    fun selectTeamFilter(filter: Any)

    fun selectTournament(tournamentID: Int)

    fun selectMarket(id: CompositeMarketID)

    fun selectSpecialMarket(tournamentId: Int, marketId: CompositeMarketID)

    fun onShowHideSubEventsButtonClicked(tournamentID: Int, eventID: Int, isExpanded: Boolean)
}
