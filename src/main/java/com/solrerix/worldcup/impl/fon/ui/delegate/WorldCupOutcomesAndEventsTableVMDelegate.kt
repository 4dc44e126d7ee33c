/*
 * Builds the view-object list for a world cup table that can be shown in three modes, and records
 * the user's choices that shape it. rxTableType picks, through switchMap, one of three
 * combineLatest streams. Each stream joins the use case's table data with some of the selection
 * and expansion relays and hands the latest values to the table mapper. The select and click
 * methods only push new values into those relays, which makes the shown stream re-map. Output is
 * delivered on the UI scheduler.
 */
package com.solrerix.worldcup.impl.fon.ui.delegate

import com.solrerix.core.common.ext.combineLatest
import com.solrerix.worldcup.api.domain.uc.IWorldCupDataUC
import com.solrerix.worldcup.impl.fon.ui.data.TableType
import com.solrerix.worldcup.impl.fon.ui.data.TeamFilterKind
import com.solrerix.worldcup.impl.fon.ui.data.TeamsFilter
import com.solrerix.worldcup.impl.fon.ui.mapper.IWorldCupOutcomesAndEventsTableStateMapper
import com.meldalor.core.api.EventID
import com.meldalor.core.api.TournamentID
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.delegate.BaseVMDelegate
import com.meldalor.core.sportbook.api.event.CompositeMarketID
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class WorldCupOutcomesAndEventsTableVMDelegate @Inject constructor(
  schedulerProvider: ISchedulerProvider,
  scopesProvider: IScopesProvider,
  private val worldCupDataUC: IWorldCupDataUC,
  private val tableMapper: IWorldCupOutcomesAndEventsTableStateMapper,
) : BaseVMDelegate(schedulerProvider, scopesProvider),
  IWorldCupOutcomesAndEventsTableVMDelegate {

  // <editor-fold desc="Helper rx props">

  private val rxTableType = BehaviorRelay.createDefault(TableType.MATCHES)

  /**
   * Only the matches stream reads this filter.
   */
  private val rxSelectedTeamFilter = BehaviorRelay.createDefault(TeamsFilter(TeamFilterKind.All))
  /**
   * Each table type keeps its own selected market, so switching mode and back restores that mode's
   * choice; None until selectMarket is called in that mode.
   */
  private val rxSelectedOutcomesMarketId = BehaviorRelay.createDefault<Optional<CompositeMarketID>>(None)
  private val rxSelectedEventsMarketId = BehaviorRelay.createDefault<Optional<CompositeMarketID>>(None)
  private val rxSelectedSpecialBetsMarketId = BehaviorRelay.createDefault<Optional<CompositeMarketID>>(None)

  /**
   * Shared by the outcomes and special bets streams; selectSpecialMarket mutates this same map and
   * re-emits the same instance.
   */
  private val rxSelectedSpecialMarkets = BehaviorRelay.createDefault<MutableMap<TournamentID, CompositeMarketID>>(
    HashMap())

  /**
   * A tournament with no entry counts as expanded, per the default in selectTournament.
   */
  private val rxExpandedTournaments = BehaviorRelay.createDefault<MutableMap<TournamentID, Boolean>>(mutableMapOf())
  /**
   * Replaced with a new map on each change rather than mutated.
   */
  private val rxExpandedEvents =
    BehaviorRelay.createDefault<Map<TournamentID, Map<EventID, Boolean>>>(emptyMap())

  // </editor-fold>

  // <editor-fold desc="Interface">

  override val rxOutcomesAndEventsTableState: Observable<List<IViewObject>> get() = rxTableType
    .switchMap { tableType ->
      when (tableType) {
        // switchMap drops the previous mode's combined stream; the new one starts from the relays'
        // current values, because BehaviorRelay replays its latest value.
        TableType.OUTCOMES -> getOutcomesStream()
        TableType.MATCHES -> getEventsStream()
        TableType.SPECIAL_BETS -> getSpecialBetsStream()
      }
    }
    .observeOn(schedulerProvider.uiScheduler)

  override fun selectTableType(type: TableType) {
    rxTableType.accept(type)
  }

  /**
   * firstOrError takes the current mode at once from the BehaviorRelay, and the id goes only to
   * that mode's relay. For example, in MATCHES it sets rxSelectedEventsMarketId and leaves the
   * outcomes choice as it was. The subscription is tied to onClearDisposables.
   */
  override fun selectMarket(id: CompositeMarketID) {
    rxTableType
      .firstOrError()
      .doOnSuccess { tableType ->
        when (tableType) {
          TableType.OUTCOMES -> {
            val newValue = id.toOptional()
            // Equal values are not re-accepted, so picking the same market again causes no re-map.
            if (rxSelectedOutcomesMarketId.value != newValue) {
              rxSelectedOutcomesMarketId.accept(newValue)
            }
          }
          TableType.MATCHES -> {
            val newValue = id.toOptional()
            if (rxSelectedEventsMarketId.value != newValue) {
              rxSelectedEventsMarketId.accept(newValue)
            }
          }
          TableType.SPECIAL_BETS -> {
            val newValue = id.toOptional()
            if (rxSelectedSpecialBetsMarketId.value != newValue) {
              rxSelectedSpecialBetsMarketId.accept(newValue)
            }
          }
        }
      }
      .subscribe()
      .addTo(scopesProvider.onClearDisposables)
  }

  override fun selectSpecialMarket(tournamentId: TournamentID, marketId: CompositeMarketID) {
    // The map is changed in place and the same reference is accepted again; consumers holding that
    // reference see the change even before the emission.
    rxSelectedSpecialMarkets.apply {
      value?.apply {
        put(tournamentId, marketId)
        accept(this)
      }
    }
  }

  /**
   * Takes Any; a value that is not a TeamFilterKind is silently ignored.
   */
  override fun selectTeamFilter(filter: Any) {

    (filter as? TeamFilterKind)?.let {
      val newValue = TeamsFilter(filter)

      if (rxSelectedTeamFilter.value != newValue) {
        rxSelectedTeamFilter.accept(newValue)
      }
    }
  }

  override fun selectTournament(tournamentID: TournamentID) {

    // A missing entry reads as true, so the first click on a tournament stores false.
    val oldValue = rxExpandedTournaments.value?.get(tournamentID) ?: true

    rxExpandedTournaments.apply {
      value?.apply {
        put(tournamentID, !oldValue)
        accept(this)
      }
    }

    // When collapsing, that tournament's per-event expansion entries are removed from a copy, and
    // the copy is emitted only if an entry existed.
    if (oldValue) {
      rxExpandedEvents.value!!
        .toMutableMap()
        .apply {
          if (get(tournamentID) != null) {
            remove(tournamentID)
            rxExpandedEvents.accept(this)
          }
        }
    }
  }

  override fun onShowHideSubEventsButtonClicked(tournamentID: TournamentID, eventID: EventID, isExpanded: Boolean) {

    // Copies the tournament's inner map, or an empty one, so the map held by the relay is not
    // mutated.
    val expandedEventsMap = rxExpandedEvents.value!![tournamentID]
      .orEmpty()
      .toMutableMap()

    expandedEventsMap[eventID] = isExpanded

    // plus builds a new outer map with this tournament's entry replaced. For example, {T1: {E1:
    // true}} plus setting E2 to false gives {T1: {E1: true, E2: false}}.
    rxExpandedEvents.accept(rxExpandedEvents.value!!.plus(tournamentID to expandedEventsMap))
  }

  // </editor-fold>

  // <editor-fold desc="Helpers">

  private fun getOutcomesStream(): Observable<List<IViewObject>> =
    Observables.combineLatest(
      worldCupDataUC.rxWorldCupTable,
      rxSelectedOutcomesMarketId,
      rxSelectedSpecialMarkets,
      rxExpandedTournaments,
      rxExpandedEvents,
    ).map { (table,
              selectedMarketIdOpt,
              selectedSpecialMarketsByTournamentId,
              expandedTournaments,
              expandedEvents) ->

      tableMapper.mapOutcomesTableState(table,
        selectedMarketIdOpt,
        selectedSpecialMarketsByTournamentId, expandedTournaments, expandedEvents)
    }

  /**
   * Does not read special markets or tournament expansion, so changes to those do not re-emit the
   * matches table.
   */
  private fun getEventsStream(): Observable<List<IViewObject>> =
    Observables.combineLatest(
      worldCupDataUC.rxWorldCupTable,
      rxSelectedEventsMarketId,
      rxSelectedTeamFilter,
      rxExpandedEvents,
    ).map { (table,
              selectedMarketIdOpt,
              selectedTeamFilter,
              expandedEvents) ->

      tableMapper.mapEventsTableState(table, selectedMarketIdOpt, selectedTeamFilter, expandedEvents)
    }

  /**
   * Takes the same inputs as the outcomes stream, except that it uses the special bets mode's own
   * selected market.
   */
  private fun getSpecialBetsStream(): Observable<List<IViewObject>> =
    Observables.combineLatest(
      worldCupDataUC.rxWorldCupTable,
      rxSelectedSpecialBetsMarketId,
      rxSelectedSpecialMarkets,
      rxExpandedTournaments,
      rxExpandedEvents,
    ).map { (table,
              selectedMarketIdOpt,
              selectedSpecialMarketsByTournamentId,
              expandedTournaments,
              expandedEvents) ->

      tableMapper.mapSpecialBetsTableState(table,
        selectedMarketIdOpt,
        selectedSpecialMarketsByTournamentId, expandedTournaments, expandedEvents)
    }

  // </editor-fold>
}
