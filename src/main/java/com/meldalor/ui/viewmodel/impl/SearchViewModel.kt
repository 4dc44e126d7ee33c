/*
 * Runs an event search, turns the provider's flat result into a list of section headers and items,
 * and publishes it with a DiffUtil result for the list UI. searchEvents subscribes to the provider
 * and pushes each mapped Resource into eventsRelay, and events pairs every new value with the one
 * before it to compute the diff. After each successful search, a 15 second timer repeats the same
 * query as a refresh, so the previous results stay on screen instead of being replaced by Loading.
 * A new search disposes any pending timer when it subscribes.
 */
package com.meldalor.ui.viewmodel.impl

import androidx.recyclerview.widget.DiffUtil
import com.meldalor.data.dto.PeriodInfoDTO
import com.meldalor.data.provider.contract.IDisciplineDataProvider
import com.meldalor.data.provider.contract.ILineMobileProvider
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.LineEventVO
import com.meldalor.data.vo.SearchVO
import com.meldalor.data.wrapper.DiffWrapper
import com.meldalor.sdk.line.model.LineType
import com.meldalor.ui.viewmodel.contract.ISearchViewModel
import com.meldalor.utils.toOptionalSingle
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class SearchViewModel(
        rx: RxEnvironment,
        private val lineProvider: ILineMobileProvider,
        private val disciplinesDataProvider: IDisciplineDataProvider
) : BaseViewModel(rx), ISearchViewModel {

    /**
     * Holds the latest list state; each value pushed here is paired with the next one by events.
     */
    private val eventsRelay = BehaviorRelay.create<Resource<List<SearchVO>>>()

    // Each emission is paired with the previous one so the list diff can be calculated
    override val events: Observable<Resource<DiffWrapper<SearchVO>>> = eventsRelay
            .buffer(2, 1)
            .map {
                // buffer(2, 1) yields overlapping pairs, so output starts only once two values
                // have arrived, and each output describes the newer value.
                val oldEvents = it[0]
                val newEvents = it[1]
                when (newEvents) {
                    is Resource.Success -> {
                        val newList = newEvents.data
                        // A diff is computed only between two successes; after Loading, Error or
                        // Failure, diffResult is null and the list is taken whole.
                        val diffResult = (oldEvents as? Resource.Success)?.let {
                            DiffUtil.calculateDiff(DiffCallback(it.data, newList))
                        }
                        // The wrapper gets its own copy of the list, separate from the one kept in
                        // the relay for the next diff.
                        Resource.Success(DiffWrapper(ArrayList(newList), diffResult), newEvents.source)
                    }
                    is Resource.Loading -> Resource.Loading()
                    is Resource.Error -> Resource.Error(newEvents.errorCode, newEvents.errorValue, newEvents.errorMessage)
                    is Resource.Failure -> Resource.Failure(newEvents.throwable)
                }
            }

    /**
     * Timer for the next automatic refresh; it is replaced after each success and disposed when a
     * new search subscribes.
     */
    private var delayedUpdateDisposable: Disposable? = null

    // Set by the delayed repeat so the next searchEvents call is treated as a refresh
    @Volatile
    private var refreshPending = false

    override fun searchEvents(query: String, lineType: LineType?) {
        // The flag is read and cleared first, so only the call made by the timer counts as a
        // refresh; a manual call always resets it.
        val isRefresh = refreshPending
        refreshPending = false
        // Success data is regrouped by wrapIntoVO, and the other Resource states are rebuilt
        // unchanged under the list type.
        rx.disposables.add((lineProvider
                .filteredEvents(query, lineType)
                .map<Resource<List<SearchVO>>> { resource ->
                    when (resource) {
                        is Resource.Success -> Resource.Success(wrapIntoVO(resource.data), resource.source)
                        is Resource.Loading -> Resource.Loading()
                        is Resource.Error -> Resource.Error(resource.errorCode, resource.errorValue, resource.errorMessage)
                        is Resource.Failure -> Resource.Failure(resource.throwable)
                    }
                }
                .doOnSubscribe {
                    // Cancels a pending repeat so that an older timer does not fire after a newer
                    // search has started.
                    delayedUpdateDisposable?.dispose()
                    // Pushing Loading also makes the next success pair with Loading, so a fresh
                    // search is delivered without a diff. Refreshes keep the previous success.
                    if (!isRefresh) eventsRelay.accept(Resource.Loading())
                }
                .doAfterSuccess {
                    // Repeat the search after a delay to keep the results up to date
                    delayedUpdateDisposable = Observable.timer(15000L, TimeUnit.MILLISECONDS)
                            .subscribe {
                                // This runs on the timer's thread, hence the volatile flag; the
                                // call reschedules itself after its own success, so refreshes
                                // repeat every 15 s while results keep arriving.
                                refreshPending = true
                                searchEvents(query, lineType)
                            }
                            .apply { rx.disposables.add(this) }
                }).applySchedulers()
                .subscribe(eventsRelay))
    }

    /**
     * Runs the lookup on rx.ioScheduler and blocks the calling thread until it finishes, turning
     * an empty result into null; it is called once per live item while the list is built.
     */
    private fun periodInfo(disciplineID: Int): PeriodInfoDTO?
            = disciplinesDataProvider.periodInfoByDisciplineId(disciplineID)
            .subscribeOn(rx.ioScheduler)
            .toOptionalSingle()
            .blockingGet()
            .toNullable()

    private fun wrapIntoVO(items: List<LineEventVO>): List<SearchVO> {
        val result = ArrayList<SearchVO>()
        // sortedBy is stable and false sorts before true, so live events come first and line
        // events after, each group keeping the provider's order.
        val sortedItems = items.sortedBy { it.event.isLine() }
        sortedItems.forEachIndexed { position, item ->
            when (position) {
                0 -> {
                    result.add(createMainHeader(item))
                    result.add(createTournamentHeader(item))
                    result.add(createItem(item))
                }
                else -> {
                    // Later items add a header only when it differs from the previous item's. For
                    // example, sorted [live A football, live B football, line C tennis] gives
                    // LIVE, football, A, B, UPCOMING, tennis, C.
                    val prevItem = sortedItems[position - 1]
                    if (!itemsHaveSameMainHeader(prevItem, item))
                        result.add(createMainHeader(item))
                    if (!itemsHaveSameHeader(prevItem, item))
                        result.add(createTournamentHeader(item))
                    result.add(createItem(item))
                }
            }
        }
        return result
    }

    /**
     * Compares sportId and sportKind, while the header itself shows sportName and sportKind.
     */
    private fun itemsHaveSameHeader(item1: LineEventVO, item2: LineEventVO) =
            item1.event.sportId == item2.event.sportId
                    && item1.event.sportKind == item2.event.sportKind

    private fun itemsHaveSameMainHeader(item1: LineEventVO, item2: LineEventVO) =
            item1.event.isLine() == item2.event.isLine()

    private fun createMainHeader(item: LineEventVO): SearchVO.HeaderLineType {
        return if (item.event.isLine())
            SearchVO.HeaderLineType(LineType.UPCOMING)
        else
            SearchVO.HeaderLineType(LineType.LIVE)
    }

    private fun createTournamentHeader(item: LineEventVO) = SearchVO
            .TournamentHeaderVO(item.event.sportName, item.event.sportKind)

    /**
     * Live items carry the total duration from periodInfo, which may be null.
     */
    private fun createItem(item: LineEventVO): SearchVO = if (item.event.isLine())
        SearchVO.LineItemVO(item)
    else
        SearchVO.LiveItemVO(item, periodInfo(item.event.sportKind)?.totalDurationMillis)

    private inner class DiffCallback(
            private val oldItems: List<SearchVO>,
            private val newItems: List<SearchVO>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldItems.size
        override fun getNewListSize() = newItems.size

        // Rows match only when both have the same type and the same key: the event id for items,
        // name and disciplineId for tournament headers, lineType for main headers; a mixed pair is
        // always a different row.
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return when {
                oldItem is SearchVO.LiveItemVO
                        && newItem is SearchVO.LiveItemVO -> newItem.lineEventVO.id == oldItem.lineEventVO.id
                oldItem is SearchVO.LineItemVO
                        && newItem is SearchVO.LineItemVO -> newItem.lineEventVO.id == oldItem.lineEventVO.id
                oldItem is SearchVO.TournamentHeaderVO
                        && newItem is SearchVO.TournamentHeaderVO -> newItem.name == oldItem.name
                        && newItem.disciplineId == oldItem.disciplineId
                oldItem is SearchVO.HeaderLineType
                        && newItem is SearchVO.HeaderLineType -> newItem.lineType == oldItem.lineType
                else -> false
            }
        }

        // Returning false makes DiffUtil report every matched row as changed, so each kept row is
        // rebound on every update.
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return false
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return null
        }
    }
}
