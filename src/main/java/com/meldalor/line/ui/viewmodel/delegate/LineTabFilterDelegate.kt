/*
 * Works out which filter tabs to show for live or upcoming lines from a stream of discipline
 * lists, and publishes them as LiveData. Building the delegate creates a filter for every known
 * tab and subscribes at once. Each successful discipline list is matched on the computation
 * scheduler, repeated results are dropped, and the rest go to the LiveData. A tab is kept when at
 * least one discipline passes the predicate that filterCreator builds from that tab's filter.
 */
package com.meldalor.line.ui.viewmodel.delegate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.line.ui.filter.ILineFilter
import com.meldalor.line.ui.filter.LineFilterFactory
import com.meldalor.line.ui.filter.lineLiveFilters
import com.meldalor.line.ui.filter.lineUpcomingFilters
import com.meldalor.sdk.line.model.LineType
import com.meldalor.utils.async
import com.meldalor.utils.filterSuccess

import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

class LineTabFilterDelegate<T>(
        private val disciplines: Observable<Resource<List<T>>>,
        private val filterCreator: (ILineFilter) -> ((T) -> Boolean),
        private val lineFilterFactory: LineFilterFactory,
        private val lineType: LineType,
        private val rx: RxEnvironment
) : ILineTabFilterDelegate {

    private val _rxFilterTabsLiveData = MutableLiveData<List<LineFilterFactory.Data>>()
    override val filterTabs: LiveData<List<LineFilterFactory.Data>>
        get() = _rxFilterTabsLiveData

    private val liveFilters = lineLiveFilters.associateWith { lineFilterFactory.create(it) }
    private val upcomingFilters = lineUpcomingFilters.associateWith { lineFilterFactory.create(it) }

    /**
     * This block runs after the filter maps above are built, since the subscription reads them.
     */
    init {
        observeEnabledTabs()
    }

    private fun observeEnabledTabs() {
        disciplines.filterSuccess()
                .observeOn(rx.computationScheduler)
                .map {
                    filterTabs(
                            disciplines = it,
                            allTabs = if (lineType == LineType.LIVE) liveFilters else upcomingFilters
                    )
                }
                .distinctUntilChanged()
                .async()
                .subscribe { _rxFilterTabsLiveData.value = it }
                .addTo(rx.disposables)
    }

    private fun filterTabs(
            disciplines: List<T>,
            allTabs: Map<LineFilterFactory.Data, ILineFilter>
    ): List<LineFilterFactory.Data> {
        // The keys keep the order of the source filter list. For example, with tabs A, B and C and
        // only B matched, the result is [B]. allTabs must not be empty, or first() throws.
        val filteredTabs = allTabs
                .filter { (_, filter) -> disciplines.any { filterCreator(filter)(it) } }
                .keys

        // When no tab matches any discipline, the first tab is still shown
        return if (filteredTabs.isEmpty()) listOf(allTabs.keys.first())
        else filteredTabs.toList()
    }
}
