/*
 * Turns the parent pager's tournament stream and selection set into a diffed list of tournaments,
 * grouped under discipline headers, for a RecyclerView. combineLatest re-runs whenever either
 * parent stream emits. On the computation scheduler, a Success resource is filtered by the
 * constructor predicate and wrapped with headers and selection flags. It is then diffed against
 * the previous Success list held in items. Loading, Error and Failure are rebuilt with the same
 * fields and leave items untouched. Every result is pushed into a BehaviorRelay, which data
 * exposes.
 */
package com.meldalor.ui.viewmodel.impl

import androidx.recyclerview.widget.DiffUtil

import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.LineElementVO
import com.meldalor.data.vo.LineTournamentVO
import com.meldalor.data.wrapper.DiffWrapper
import com.meldalor.ui.viewmodel.contract.ILineTournamentsListViewModel
import com.meldalor.ui.viewmodel.contract.ILineTournamentsPagerViewModel
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import timber.log.Timber

class LineTournamentsListViewModel(
        rx: RxEnvironment,
        parent: ILineTournamentsPagerViewModel,
        filter: (LineTournamentVO) -> Boolean
) : BaseChildListViewModel<LineElementVO<LineTournamentVO>, Any, ILineTournamentsPagerViewModel>(rx, parent), ILineTournamentsListViewModel {

    /**
     * Baseline for the next diff. It is replaced only after a Success has been mapped, so each
     * diff compares against the last successful list.
     */
    private var items: List<LineElementVO<LineTournamentVO>> = emptyList()

    /**
     * Replays the latest resource to each new subscriber of data.
     */
    private val dataRelay: BehaviorRelay<Resource<DiffWrapper<LineElementVO<LineTournamentVO>>>> = BehaviorRelay.create()

    /**
     * Pairs the latest parent resource with the latest selection so the map step can destructure
     * both.
     */
    data class Info2(
            val resource: Resource<List<LineTournamentVO>>,
            val selectedItems: Collection<LineTournamentVO>
    )

    init {
        Observable.combineLatest(parent.data, parent.selectedItems, BiFunction<
                            Resource<List<LineTournamentVO>>,
                            Collection<LineTournamentVO>,
                            Info2
        > { data, selectedItems -> Info2(data, selectedItems) })
                .observeOn(rx.computationScheduler)
                .map { (resource, selectedItems) ->
                    when (resource) {
                        is Resource.Success -> {
                            val newData = wrapIntoVO(resource.data
                                    .filter { filter(it) }
                                    .toList(), selectedItems)

                            // Runs on the computation scheduler, off the main thread, and diffs a
                            // copy of the previous list against the new one.
                            val diffResult = DiffUtil.calculateDiff(DiffCallback(ArrayList<LineElementVO<LineTournamentVO>>(items), newData))

                            Resource.Success(
                                    DiffWrapper(newData, diffResult),
                                    resource.source
                            )
                        }
                        is Resource.Loading -> Resource.Loading()
                        is Resource.Error -> Resource.Error(resource.errorCode, resource.errorValue, resource.errorMessage)
                        is Resource.Failure -> Resource.Failure(resource.throwable)
                    }
                }
                .doOnNext { if (it is Resource.Success) items = it.data.data }
                .react({ dataRelay.accept(it) }, { Timber.e(it) })

    }

    override val data: Observable<Resource<DiffWrapper<LineElementVO<LineTournamentVO>>>> get() = dataRelay

    /**
     * Example: if the filtered discipline ids are A, A, B and disciplineBasics does not have
     * exactly one entry, the output is Header A, Item, Item, Header B, Item. With exactly one
     * entry, the leading Header A is dropped. A null disciplineBasics still gets the leading
     * header. Empty input gives an empty list.
     */
    private fun wrapIntoVO(filteredItems: List<LineTournamentVO>,
                           selectedItems: Collection<LineTournamentVO>): ArrayList<LineElementVO<LineTournamentVO>> {
        return ArrayList<LineElementVO<LineTournamentVO>>().also {

            for ((i, lineTournamentVO) in filteredItems.withIndex()) {

                // Tournament item
                val item = LineElementVO.Item(lineTournamentVO)

                // Header
                if (i == 0) {
                    // No leading header when there is exactly one discipline
                    if (parent.disciplineBasics?.size != 1) {

                        createHeader(lineTournamentVO)?.let { header -> it.add(header) }
                    }
                }

                // The selected flag is recomputed from the selection on every emission, so a
                // change in selection alone yields new contents for that row.
                it.add(LineElementVO.Item(LineTournamentVO(
                        item.item.tournament,
                        selectedItems.contains(item.item)
                )))

                // Header
                if (i < filteredItems.lastIndex) {
                    val nextLineTournamentVO = filteredItems[i + 1]

                    // Headers appear only where neighbouring discipline ids differ. This method
                    // does no sorting, so tournaments of one discipline that are not adjacent get
                    // repeated headers.
                    if (!itemsHaveSameHeader(lineTournamentVO, nextLineTournamentVO)) {

                        createHeader(nextLineTournamentVO)?.let { header -> it.add(header) }
                    }
                }
            }
        }
    }

    private fun itemsHaveSameHeader(item1: LineTournamentVO, item2: LineTournamentVO): Boolean = item1.tournament.disciplineId == item2.tournament.disciplineId

    /**
     * The disciplineId fills both of the first two arguments. The result is never null here, so
     * every ?.let call adds the header.
     */
    private fun createHeader(item: LineTournamentVO): LineElementVO.Header<LineTournamentVO>? = LineElementVO.Header(item.tournament.disciplineId, item.tournament.disciplineId, item.tournament.disciplineName)

    /**
     * Items match on tournament id plus discipline id, headers match on id, and an item never
     * matches a header.
     */
    override fun areItemsTheSame(oldItem: LineElementVO<LineTournamentVO>, newItem: LineElementVO<LineTournamentVO>): Boolean {
        return when {
            oldItem is LineElementVO.Item && newItem is LineElementVO.Item ->
                itemsEqual(oldItem.item, newItem.item)
            oldItem is LineElementVO.Header && newItem is LineElementVO.Header ->
                oldItem.id == newItem.id
            else -> false
        }
    }

    /**
     * contentEqual always returns true, so for items only the selected flag decides a content
     * change. Headers and mixed pairs always count as unchanged.
     */
    override fun areContentsTheSame(oldItem: LineElementVO<LineTournamentVO>, newItem: LineElementVO<LineTournamentVO>): Boolean {
        return when {
            oldItem is LineElementVO.Item && newItem is LineElementVO.Item ->
                oldItem.item.isSelected == newItem.item.isSelected && contentEqual(oldItem.item, newItem.item)
            else -> true
        }
    }

    /**
     * With no payload, a changed row is bound again in full.
     */
    override fun getChangePayload(oldItem: LineElementVO<LineTournamentVO>, newItem: LineElementVO<LineTournamentVO>): Any? {
        return null
    }

    private fun itemsEqual(oldItem: LineTournamentVO, newItem: LineTournamentVO): Boolean {
        return oldItem.tournament.id == newItem.tournament.id &&
                oldItem.tournament.disciplineId == newItem.tournament.disciplineId
    }

    private fun contentEqual(oldItem: LineTournamentVO, newItem: LineTournamentVO): Boolean {
        return true
    }
}
