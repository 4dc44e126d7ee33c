/*
 * Turns the parent pager's event stream into a filtered, sectioned list for one page, and pairs
 * each list with a DiffUtil result. Each Success from the parent is filtered with the
 * constructor's predicate, expanded with sport headers, and diffed against the list kept from the
 * previous Success. Loading, Error and Failure are rebuilt with the same fields. The kept list is
 * replaced only in doOnNext, after the diff has been computed, so each diff runs against the last
 * emitted list. Selection toggles go to the parent, which also supplies each event's subscription
 * type.
 */
package com.meldalor.ui.viewmodel.impl

import androidx.recyclerview.widget.DiffUtil
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.LineElementVO
import com.meldalor.data.vo.LineEventVO
import com.meldalor.data.wrapper.DiffWrapper
import com.meldalor.ui.viewmodel.contract.ILineEventsListViewModel
import com.meldalor.ui.viewmodel.contract.ILineEventsPagerViewModel
import io.reactivex.Observable

class LineEventsListViewModel : BaseChildListViewModel<LineElementVO<LineEventVO>, Any, ILineEventsPagerViewModel>,
        ILineEventsListViewModel {

    /**
     * Starts empty, so the first Success diffs against nothing and every row comes out as an
     * insertion.
     */
    private var items: List<LineElementVO<LineEventVO>> = emptyList()

    override val data: Observable<Resource<DiffWrapper<LineElementVO<LineEventVO>>>>

    constructor(
            rx: RxEnvironment,
            parent: ILineEventsPagerViewModel,
            filter: (LineEventVO) -> Boolean
    ) : super(rx, parent) {

        data = parent.data.map { it2 ->

            when (it2) {
                is Resource.Success -> {
                    val filteredItems = it2.data.filter { filter.invoke(it) }
                    val wrappedItems = wrapIntoVO(filteredItems)

                    // Snapshot of the rows from the previous Success, used as the old side of the
                    // diff.
                    val currentItems = ArrayList(items)

                    val diffResult = DiffUtil.calculateDiff(DiffCallback(currentItems, wrappedItems))
                    val diffWrapper = DiffWrapper(wrappedItems, diffResult)
                    Resource.Success(diffWrapper, it2.source)
                }
                is Resource.Loading -> Resource.Loading()
                is Resource.Error -> Resource.Error(it2.errorCode, it2.errorValue, it2.errorMessage)
                is Resource.Failure -> Resource.Failure(it2.throwable)
            }

        }.doOnNext { it2 ->
            // Keep the last emitted list as the base for the next diff
            when (it2) {
                is Resource.Success -> {
                    val wrapper = it2.data as DiffWrapper<LineElementVO<LineEventVO>>
                    items = wrapper.data
                }
                else -> {}
            }
        }
    }

    /**
     * Adds a header before the first event and before every event whose sportId or sportKind
     * differs from the event before it. For example, events A and B in sport 1 and C in sport 2
     * become Header 1, A, B, Header 2, C. Grouping follows input order, so events of one sport
     * that are not next to each other get a header for each run.
     */
    private fun wrapIntoVO(filteredItems: List<LineEventVO>): ArrayList<LineElementVO<LineEventVO>> {
        val wrappedItems = ArrayList<LineElementVO<LineEventVO>>()

        for ((index, item) in filteredItems.withIndex()) {
            val wrappedItem = LineElementVO.Item(item)
            // Sets subscriptionType on the event object itself, so the value also changes for any
            // other holder of the same LineEventVO.
            item.subscriptionType = parent.getSubscriptionType(item)

            if (index == 0) {
                createHeader(item)?.let { wrappedItems.add(it) }
            }

            wrappedItems.add(wrappedItem)

            if (index < filteredItems.lastIndex) {
                val nextItem = filteredItems[index + 1]
                if (!itemsHaveSameHeader(item, nextItem)) {
                    createHeader(nextItem)?.let { wrappedItems += it }
                }
            }
        }
        return wrappedItems
    }

    override fun toggleEvent(event: LineEventVO) {
        parent.toggleSelection(event)
    }

    private fun itemsHaveSameHeader(item1: LineEventVO, item2: LineEventVO) =
            item1.event.sportId == item2.event.sportId
                    && item1.event.sportKind == item2.event.sportKind

    private fun createHeader(item: LineEventVO) =
            LineElementVO.Header<LineEventVO>(
                    id = item.event.sportId,
                    disciplineId = item.event.sportKind,
                    title = item.event.sportName
            )

    private fun itemsEqual(oldItem: LineEventVO, newItem: LineEventVO) = oldItem.event.id == newItem.event.id

    private fun contentEqual(oldItem: LineEventVO, newItem: LineEventVO): Boolean {
        return false
    }

    /**
     * Events match by event id and headers by sportId only, so two headers with the same sportId
     * but a different sportKind count as the same row. An item never matches a header.
     */
    override fun areItemsTheSame(oldItem: LineElementVO<LineEventVO>, newItem: LineElementVO<LineEventVO>) =
            when {
                oldItem is LineElementVO.Item<*> && newItem is LineElementVO.Item<*> ->
                    itemsEqual(oldItem.item as LineEventVO, newItem.item as LineEventVO)
                oldItem is LineElementVO.Header<*> && newItem is LineElementVO.Header<*> ->
                    oldItem.id == newItem.id
                else ->
                    false
            }

    /**
     * Every matched pair reports its contents as different, so each matched row is sent as a
     * change on every update.
     */
    override fun areContentsTheSame(oldItem: LineElementVO<LineEventVO>, newItem: LineElementVO<LineEventVO>) =
            false

    override fun getChangePayload(oldItem: LineElementVO<LineEventVO>, newItem: LineElementVO<LineEventVO>) =
            when {
                oldItem is LineElementVO.Item<*> && newItem is LineElementVO.Item<*> ->
                    null
                oldItem is LineElementVO.Header<*> && newItem is LineElementVO.Header<*> ->
                    null
                else -> null
            }
}
