/*
 * Keeps the current filter list in a behavior relay and builds a new list whenever a status row, a
 * discipline row or all disciplines together are toggled. Each toggle reads the latest list once,
 * puts the changed item into a copy and passes the copy back to the relay through runAsync, so
 * subscribers to data and shouldClear get the updated list. The header that has a button gets its
 * text set to clear or select-all to match the discipline selection.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.R
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.ResultFilterVO
import com.meldalor.ui.viewmodel.contract.IResultsFiltersViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single

class ResultsFiltersViewModel(rx: RxEnvironment) :
    BaseViewModel(rx),
    IResultsFiltersViewModel
{
    private val dataRelay = BehaviorRelay.create<List<ResultFilterVO>>()

    override val data: Observable<List<ResultFilterVO>>
        get() = dataRelay

    // Emits true when every discipline item is selected; a list with no discipline items also
    // gives true, because all() on an empty list is true.
    override val shouldClear: Observable<Boolean>
        get() = data.map { it.filterIsInstance<ResultFilterVO.Checkable.DisciplineVO>().all { it.isSelected } }

    override fun acceptData(items: List<ResultFilterVO>) {
        dataRelay.accept(items)
    }

    override fun acceptState(item: ResultFilterVO.Checkable.StatusVO) {
        // firstOrError takes the relay's current list, so acceptData must have been called first
        // or the Single fails.
        val single = dataRelay.firstOrError()
            .map { currentData ->
                val newData = currentData.toMutableList()
                val itemPosition = newData.indexOfFirst { it is ResultFilterVO.Checkable.StatusVO &&
                    it.state == item.state }
                // The flag is flipped on the passed item itself, and the list must hold a status
                // row with the same state for the index to be valid.
                item.isSelected = !item.isSelected
                newData[itemPosition] = item
                return@map newData
            }

        single.runAsync({ dataRelay.accept(it) })
    }

    override fun acceptSport(item: ResultFilterVO.Checkable.DisciplineVO) {
        val single = dataRelay.firstOrError()
            .map { currentData ->
                val newData = currentData.toMutableList()
                val itemPosition = newData.indexOfFirst { it is ResultFilterVO.Checkable.DisciplineVO &&
                    it.disciplineId == item.disciplineId }
                item.isSelected = !item.isSelected
                newData[itemPosition] = item
                newData.find { it is ResultFilterVO.Header.HeaderWithButton }
                    ?.let { header ->
                        with(header as ResultFilterVO.Header.HeaderWithButton) {
                            val headerPosition = newData.indexOf(this)
                            val isAllSelected = currentData.filterIsInstance<ResultFilterVO.Checkable.DisciplineVO>().all { it.isSelected }
                            // The button reads Clear when all disciplines are selected and Select
                            // all otherwise.
                            buttonText = if (isAllSelected) {
                                R.string.action_clear
                            } else {
                                R.string.action_select_all
                            }
                            newData[headerPosition] = this
                        }
                    }
                return@map newData
            }

        single.runAsync({ dataRelay.accept(it) })
    }

    override fun toggleSports() {
        val single = dataRelay.firstOrError()
            .map { currentData ->
                val spotrsList = currentData.filterIsInstance<ResultFilterVO.Checkable.DisciplineVO>()
                val isAllSelected = spotrsList.all { it.isSelected }
                // If all disciplines are selected they are all cleared; otherwise, for example
                // with 2 of 3 selected, all three become selected. The items are changed in place.
                spotrsList.forEach { it.isSelected = !isAllSelected }
                val newData = currentData.toMutableList()
                newData.find { it is ResultFilterVO.Header.HeaderWithButton }
                    ?.let { header ->
                        with(header as ResultFilterVO.Header.HeaderWithButton) {
                            val headerPosition = newData.indexOf(this)
                            // Recomputed after the toggle, so clearing everything gives Select
                            // all, while selecting everything, or having no disciplines at all,
                            // gives Clear.
                            val newSelected = spotrsList.all { it.isSelected }
                            buttonText = if (newSelected) {
                                R.string.action_clear
                            } else {
                                R.string.action_select_all
                            }
                            newData[headerPosition] = this
                        }
                    }
                return@map newData
            }

        single.runAsync({ dataRelay.accept(it) })
    }
}
