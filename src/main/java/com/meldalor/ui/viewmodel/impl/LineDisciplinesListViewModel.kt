/*
 * Builds the rows for one page of the disciplines pager. It merges the parent's disciplines, the
 * selected set, top events and the expanded flag into a flat list of the top events header, top
 * event rows and discipline rows, then diffs that list against the previous one. The init block
 * subscribes once and pushes each resulting resource into dataRelay, which data exposes. The
 * fields items and quoteData carry state between emissions: each new list is diffed against the
 * last successful list, and each quote snapshot is compared with the previous one.
 */
package com.meldalor.ui.viewmodel.impl

import androidx.recyclerview.widget.DiffUtil
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.dto.QuoteData
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.LineDisciplineVO
import com.meldalor.data.vo.LineElementVO
import com.meldalor.data.vo.LineElementVO.Header
import com.meldalor.data.vo.LineElementVO.TopEventsHeader
import com.meldalor.data.vo.LineEventVO
import com.meldalor.data.vo.QuoteChangeVO
import com.meldalor.data.vo.SubcategoryChangeVO
import com.meldalor.data.wrapper.DiffWrapper
import com.meldalor.sdk.line.model.LineType
import com.meldalor.ui.viewmodel.contract.ILineDisciplinesListViewModel
import com.meldalor.ui.viewmodel.contract.ILineDisciplinesPagerViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.Function4
import timber.log.Timber

/**
 * filter keeps only the disciplines it returns true for; top events are never passed through it.
 */
class LineDisciplinesListViewModel(
    rx: RxEnvironment,
    parent: ILineDisciplinesPagerViewModel,
    filter: (LineDisciplineVO) -> Boolean
) : BaseChildListViewModel<LineElementVO<LineDisciplineVO>, Any, ILineDisciplinesPagerViewModel>(
    rx, parent
), ILineDisciplinesListViewModel {
    
    /**
     * A BehaviorRelay replays its latest resource, so a subscriber that attaches late to data gets
     * the current list at once instead of waiting for the parent to emit again.
     */
    private val dataRelay: BehaviorRelay<Resource<DiffWrapper<LineElementVO<LineDisciplineVO>>>> = BehaviorRelay.create()

    /**
     * The last successfully built list, used as the old side of the next diff. It starts empty, so
     * the first diff reports every row as inserted. Loading, Error and Failure results leave it
     * unchanged.
     */
    private var items: List<LineElementVO<LineDisciplineVO>> = listOf()
    
    /**
     * The quote snapshot from the previous top events emission. While it is null, the first
     * snapshot is compared against an empty map.
     */
    private var quoteData: Map<CompositeQuoteID, QuoteData>? = null
    
    init {
        // Combine disciplines, selected items, top events and their expanded state, then build
        // the list on a background thread.
        val dataObservable = Observable.combineLatest(
            parent.disciplines,
            parent.selectedItems,
            if (parent.lineType == LineType.LIVE) {
                // combineLatest emits only after every source has emitted, so if topEvents
                // completes without a value, the default empty success still lets the list build.
                // Loading is dropped so the list is not rebuilt mid-load, and Error or Failure map
                // to an empty list, which hides the top events section.
                parent.topEvents.defaultIfEmpty(Resource.Success(listOf(), Resource.Source.ACTIVE))
                    .observeOn(rx.ioScheduler)
                    .filter { it !is Resource.Loading }
                    .map { (it as? Resource.Success)?.data ?: listOf() }
                    .map { events ->
                        var quoteChangeVOs: Map<CompositeQuoteID, QuoteChangeVO>
                        // The comparison must run before quoteData is replaced; swapping these
                        // steps would compare the snapshot with itself and yield no changes.
                        val newQuoteData = QuoteData.create(events)
                        quoteChangeVOs = QuoteData.compare(quoteData ?: mapOf(), newQuoteData)
                        quoteData = newQuoteData
                        Info2(events, quoteChangeVOs)
                    }
            } else {
                // Non-live lines emit one empty Info2 so combineLatest can still fire, and the top
                // events section is never added.
                Observable.just(Info2(listOf(), mapOf()))
            },
            parent.topEventsExpanded,
            Function4 { itemsResource: Resource<List<LineDisciplineVO>>,
                        selectedItems: Collection<LineDisciplineVO>,
                        events: Info2,
                        expanded: Boolean ->
                Info5(itemsResource, selectedItems, events.events, expanded, events.quoteChangeVOs)
            }
        ).observeOn(rx.computationScheduler)
            .map { (itemsResource: Resource<List<LineDisciplineVO>>,
                       selectedItems: Collection<LineDisciplineVO>,
                       events: List<LineEventVO>, expanded: Boolean,
                       quoteChangeVOs: Map<CompositeQuoteID, QuoteChangeVO>) ->
                when (itemsResource) {
                    is Resource.Success -> {
                        val itemsFiltered = itemsResource.data.filter(filter)
                        val vos = wrapIntoVO(
                            itemsFiltered,
                            selectedItems,
                            events,
                            expanded,
                            quoteChangeVOs
                        )
                        // A copy of the old list is passed, and items is reassigned only in
                        // doOnNext after this map, so the diff always runs against the previously
                        // published list.
                        val diffResult = DiffUtil.calculateDiff(DiffCallback(
                            ArrayList(items),
                            vos
                        ))
                        // Pairs the new rows with their diff so both reach the subscriber in one
                        // emission.
                        val diffWrapper = DiffWrapper(vos, diffResult)
                        Resource.Success(diffWrapper, itemsResource.source)
                    }
                    is Resource.Loading -> Resource.Loading()
                    is Resource.Error -> Resource.Error(itemsResource.errorCode, itemsResource.errorValue, itemsResource.errorMessage)
                    is Resource.Failure -> Resource.Failure(itemsResource.throwable)
                }
            }
            .doOnNext {
                if (it is Resource.Success) {
                    items = it.data.data
                }
            }
        
        // Each resource from the chain goes into dataRelay, and throwables are logged through
        // Timber.
        dataObservable.react({ dataRelay.accept(it) }, { Timber.e(it) })
    }
    
    /**
     * Rows match by discipline id alone, so a change in isSelected counts as a content change of
     * the same row, not a removal and insertion.
     */
    private fun itemsEqual(oldItem: LineDisciplineVO, newItem: LineDisciplineVO): Boolean {
        return oldItem.discipline.id == newItem.discipline.id
    }
    
    override val data: Observable<Resource<DiffWrapper<LineElementVO<LineDisciplineVO>>>> get() {
        return dataRelay
    }
    
    /**
     * Rows come in a fixed order: the top events header and its events first, then disciplines.
     * For example, 5 top events collapsed give a header marked expandable plus events 0 to 2.
     * Expanded, events 3 and 4 follow with the flag false. With 2 events the header is not
     * expandable and both rows are shown.
     */
    private fun wrapIntoVO(
        filteredItems: List<LineDisciplineVO>,
        selectedItems: Collection<LineDisciplineVO>,
        topEvents: List<LineEventVO>,
        topEventsExpanded: Boolean,
        quoteChangeVOs: Map<CompositeQuoteID, QuoteChangeVO>
    ): ArrayList<LineElementVO<LineDisciplineVO>> {
        val vos = ArrayList<LineElementVO<LineDisciplineVO>>()
        if (topEvents.isNotEmpty()) {
            val eventsExpandable = topEvents.size > 3
            vos.add(TopEventsHeader(eventsExpandable, topEventsExpanded))
            for (i in topEvents.indices) {
                val eventVO = topEvents[i]
                // The quote changes of every event's subcategories are stored, hidden events
                // included. They are keyed by quoteId alone, so two quotes with the same id and
                // different paramValue in one subcategory share a slot, and the later one wins.
                for ((_, sportGroupList) in eventVO.orderedSubcategories) {
                    val quoteChanges = HashMap<Int, QuoteChangeVO>()
                    val quotesIds = sportGroupList.subcategory.quotes.map {
                        CompositeQuoteID(eventVO.id, it.id, it.paramValue)
                    }
                    quotesIds.forEach {
                        val change = quoteChangeVOs[it]
                        if (change != null) {
                            quoteChanges[it.quoteId] = change
                        }
                    }
                    sportGroupList.changeVO = SubcategoryChangeVO(quoteChanges)
                }
                // The first three top events are always shown, the rest only when expanded
                if (i < 3) {
                    vos.add(LineElementVO.TopEvent(eventVO, true))
                } else if (topEventsExpanded) {
                    vos.add(LineElementVO.TopEvent(eventVO, false))
                }
            }
        }
        val itemsCount = filteredItems.size
        for (i in 0 until itemsCount) {
            val item = filteredItems[i]
            val itemVO = LineElementVO.Item(item)
            // A header can come before the first discipline and between neighbours whose headers
            // differ, always from createHeader.
            if (i == 0) {
                val header = createHeader(itemVO.item)
                if (header != null) {
                    vos.add(header)
                }
            }
            // Selection is found with contains, so it depends on LineDisciplineVO equality. A
            // fresh VO carries the resulting flag.
            val isSelected = selectedItems.contains(itemVO.item)
            val resultVO = LineDisciplineVO(itemVO.item.discipline, isSelected)
            vos.add(LineElementVO.Item(resultVO))
            if (i < filteredItems.size - 1) {
                val nextItem = filteredItems[i + 1]
                if (!itemsHaveSameHeader(item, nextItem)) {
                    val header = createHeader(nextItem)
                    if (header != null) {
                        vos.add(header)
                    }
                }
            }
        }
        return vos
    }
    
    private fun createHeader(item: LineDisciplineVO): Header<LineDisciplineVO>? {
        return null
    }
    
    private fun itemsHaveSameHeader(item1: LineDisciplineVO, item2: LineDisciplineVO): Boolean {
        return true
    }
    
    /**
     * Rows of different kinds never match. Top events match by event id, disciplines by discipline
     * id, and headers by their id.
     */
    override fun areItemsTheSame(
        oldItem: LineElementVO<LineDisciplineVO>,
        newItem: LineElementVO<LineDisciplineVO>
    ): Boolean {
        if (oldItem is LineElementVO.TopEvent && newItem is LineElementVO.TopEvent) {
            return oldItem.event.id == newItem.event.id
        } else if (oldItem is LineElementVO.Item && newItem is LineElementVO.Item) {
            val id1 = oldItem.item
            return itemsEqual(id1, newItem.item)
        } else if (oldItem is Header && newItem is Header) {
            return oldItem.id == newItem.id
        } else if (oldItem is TopEventsHeader && newItem is TopEventsHeader) {
            return oldItem == newItem
        }
        return false
    }
    
    override fun areContentsTheSame(
        oldItem: LineElementVO<LineDisciplineVO>,
        newItem: LineElementVO<LineDisciplineVO>
    ): Boolean {
        // Only discipline rows with the same selection state can count as unchanged. Every other
        // pair, including top events and headers, counts as changed.
        if (oldItem is LineElementVO.Item && newItem is LineElementVO.Item &&
            oldItem.item.isSelected == newItem.item.isSelected) {
            return contentEqual(oldItem.item, newItem.item)
        }
        return false
    }
    
    private fun contentEqual(oldItem: LineDisciplineVO, newItem: LineDisciplineVO): Boolean {
        return true
    }

    override fun getChangePayload(
        oldItem: LineElementVO<LineDisciplineVO>,
        newItem: LineElementVO<LineDisciplineVO>
    ): Any? {
        return null
    }

    /**
     * Carries the top events together with the quote changes computed from them through
     * combineLatest.
     */
    data class Info2(
        val events: List<LineEventVO>,
        val quoteChangeVOs: Map<CompositeQuoteID, QuoteChangeVO>
    )

    /**
     * Destructured in the map above by position, so the order of these fields must match the order
     * of that lambda's parameters.
     */
    data class Info5(
            val disciplinesResource: Resource<List<LineDisciplineVO>>,
            val selectedItems: Collection<LineDisciplineVO>,
            val topEvents: List<LineEventVO>,
            val topEventsExpanded: Boolean,
            val quoteChangeVOs: Map<CompositeQuoteID, QuoteChangeVO>
    )
}
