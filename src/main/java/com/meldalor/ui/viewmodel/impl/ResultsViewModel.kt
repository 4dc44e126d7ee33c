/*
 * Builds the results screen's list and its filter bundle from a results manager. Filter items go
 * from acceptBundle through bundleRelay into two relays, one of discipline ids and one of
 * statuses. These combine with the manager's event stream into filtered, tournament-headed lists
 * published on events. A date given to setDate reconfigures the manager for that day and restarts
 * its updates. The bundle is built from the manager's first discipline list, and no list appears
 * before it exists, because combineLatest waits for every source.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.R
import com.meldalor.data.provider.contract.IDisciplineDataProvider
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.ResultFilterVO
import com.meldalor.data.vo.ResultsItemVO
import com.meldalor.sdk.ResultsManager
import com.meldalor.sdk.results.model.ExtendedResultEvent
import com.meldalor.sdk.results.model.ResultEvent
import com.meldalor.ui.viewmodel.contract.IResultsFiltersViewModel
import com.meldalor.ui.viewmodel.contract.IResultsViewModel
import com.meldalor.utils.isToday
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.Function3
import timber.log.Timber
import java.util.Calendar
import java.util.Date

class ResultsViewModel(rx: RxEnvironment, val manager: ResultsManager, private val disciplinesProvider: IDisciplineDataProvider) : BaseViewModel(rx), IResultsViewModel {

    /**
     * Starts at the current time, so construction alone configures and starts updates for today.
     */
    private val dateRelay = BehaviorRelay.createDefault<Long>(Calendar.getInstance().timeInMillis)
    private val disciplinesIds = BehaviorRelay.create<List<Long>>()
    private val availabilityFilters = BehaviorRelay.create<List<ResultEvent.Status>>()
    /**
     * Holds Loading until the first filtered list arrives; acceptBundle and date changes reset it
     * to Loading.
     */
    private val eventsRelay = BehaviorRelay.createDefault<Resource<List<ResultsItemVO>>>(Resource.Loading())
    private val bundleRelay = BehaviorRelay.create<List<ResultFilterVO>>()

    init {
        // An empty selection turns that filter off, and with ids selected, events without a
        // discipline are dropped. Example: both statuses selected and no sport selected means all
        // statuses and no id check, so every event passes.
        Observable.combineLatest(
                manager.eventsObservable.distinctUntilChanged(),
                disciplinesIds,
                availabilityFilters,
                Function3<Collection<ExtendedResultEvent>, List<Long>, List<ResultEvent.Status>, List<ExtendedResultEvent>> { items, disciplinesIds, availability ->
                    items.filter { event ->
                        (disciplinesIds.isEmpty() || event.discipline?.let { disciplinesIds.contains(it.id) } ?: false)
                                && (availability.isEmpty() || availability.contains(event.status))
                    }
                })
                .map { items ->
                    items.groupBy { it.tournament }
                            .map { (header, group) ->
                                mutableListOf<ResultsItemVO>(ResultsItemVO.Header.fromTournament(header))
                                        .apply {
                                            // Tournaments keep the order in which groupBy first
                                            // meets them, and each header is followed by its
                                            // events sorted by time, latest first.
                                            addAll(group.map { eventItem -> ResultsItemVO.BaseEvent.fromDTO(eventItem) }
                                                    .sortedByDescending { eventItem -> eventItem.time })
                                        }
                            }
                            .flatten()
                }
                .map { items -> Resource.Success(items, Resource.Source.ACTIVE) }
                .runAsync({ eventsRelay.accept(it) }, { Timber.e(it) })

        // Only the first discipline list is used, so disciplines that appear later never get a
        // filter item.
        manager.disciplinesObservable
                .firstOrError()
                .map {
                    mutableListOf<ResultFilterVO>(ResultFilterVO.Header.PlainHeader(R.string.settings_results_status))
                            .apply {
                                // Both status items start selected and every discipline starts
                                // unselected, which maps to all statuses and no discipline filter.
                                addAll(listOf(ResultFilterVO.Checkable.StatusVO(IResultsFiltersViewModel.State.ACTIVE, true),
                                        ResultFilterVO.Checkable.StatusVO(IResultsFiltersViewModel.State.FINISHED, true)))
                                add(ResultFilterVO.Header.HeaderWithButton(R.string.settings_results_sport, R.string.action_select_all))
                                addAll(it.map { discipline -> ResultFilterVO.Checkable.DisciplineVO(discipline.name, discipline.id, discipline.id, false) })
                            }
                }
                .runAsync({ bundleRelay.accept(it) })

        // atEndOfDay maps any instant to 23:59:59.999 of its local day, so setting 09:00 and then
        // 17:30 of the same day reconfigures the manager only once.
        dateRelay
                .map { date -> atEndOfDay(date) }
                .distinctUntilChanged()
                .map { date -> date.time }
                .map { date ->
                    with(manager.options()) {
                        singleShot(true)
                        // Today uses dateRecent; any other day passes its end-of-day time to date.
                        if (date.isToday()) {
                            dateRecent()
                        } else {
                            date(date)
                        }
                        apply()
                    }
                }
                .runAsync({
                    // Restarting makes the manager pick up the options just applied, and the list
                    // shows Loading until new events pass the filters.
                    manager.stopUpdating()
                    manager.startUpdating()
                    eventsRelay.accept(Resource.Loading())
                }, { Timber.e(it) })

        // Reads bundleRelay through the property and turns each accepted bundle into the two
        // filter relays that the combineLatest above waits on.
        bundle
                .runAsync({ bundle ->
                    disciplinesIds.accept(bundle.filterIsInstance<ResultFilterVO.Checkable.DisciplineVO>()
                            .filter { discipline -> discipline.isSelected }
                            .map { discipline -> discipline.archiveDisciplineId })
                    mutableListOf<ResultEvent.Status>().apply {
                        if (bundle.filterIsInstance<ResultFilterVO.Checkable.StatusVO>().any { it.state == IResultsFiltersViewModel.State.ACTIVE && it.isSelected })
                            add(ResultEvent.Status.LIVE)

                        // FINISHED covers every status except LIVE, so selecting both items lets
                        // all statuses through.
                        if (bundle.filterIsInstance<ResultFilterVO.Checkable.StatusVO>().any { it.state == IResultsFiltersViewModel.State.FINISHED && it.isSelected }) {
                            val finishStatuses = ResultEvent.Status.values().toMutableList()
                            finishStatuses.remove(ResultEvent.Status.LIVE)
                            addAll(finishStatuses)
                        }
                    }.also { availabilityFilters.accept(it) }
                })
    }

    override val events: Observable<Resource<List<ResultsItemVO>>>
        get() = eventsRelay

    override val bundle: Observable<List<ResultFilterVO>>
        get() = bundleRelay

    override fun loadData() {

    }

    private fun atEndOfDay(date: Long) = Calendar.getInstance().apply {
        timeInMillis = date
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }.time

    override fun acceptBundle(bundle: List<ResultFilterVO>) {
        // Loading is pushed before the bundle so the screen shows progress until the refiltered
        // list replaces it.
        eventsRelay.accept(Resource.Loading())
        bundleRelay.accept(bundle)
    }

    override fun setDate(date: Long) = dateRelay.accept(date)
}
