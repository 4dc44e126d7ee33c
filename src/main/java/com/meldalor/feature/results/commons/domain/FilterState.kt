/*
 * Holds the mutable result filter: two status flags and a set of selected discipline IDs, toggled
 * one FilterItem at a time. Both statuses start checked and the set starts empty. isEnabled tells
 * whether the filter narrows anything, and newFilterState copies another state, treating an empty
 * selection as every given discipline.
 */
package com.meldalor.feature.results.commons.domain

import com.meldalor.feature.results.commons.network.model.ResultDiscipline

class FilterState : IFilterState {

    /**
     * Exposed read-only through selectedDiscipline; only this class and its companion mutate it.
     */
    private val _selectedDiscipline = HashSet<Long>()
    override val selectedDiscipline: Set<Long> get() = _selectedDiscipline

    override var isActiveStatus: Boolean = true
        private set
    override var isFinishedStatus: Boolean = true
        private set

    override fun setFilterItemChecked(item: FilterItem, isChecked: Boolean) {
        // Unchecking the only checked status switches to the other one
        when (item) {
            is FilterItem.StatusActive -> {
                // Because of this branch, calls through this method can never leave both status
                // flags false. Example: active=true, finished=false, unchecking active gives
                // active=false, finished=true.
                if (isActiveStatus && !isFinishedStatus && !isChecked) {
                    isActiveStatus = isChecked
                    isFinishedStatus = !isChecked
                } else {
                    isActiveStatus = isChecked
                }
            }

            is FilterItem.StatusFinished -> {
                // Mirror of the active case: with only finished checked, unchecking it turns
                // active on.
                if (isFinishedStatus && !isActiveStatus && !isChecked) {
                    isFinishedStatus = isChecked
                    isActiveStatus = !isChecked
                } else {
                    isFinishedStatus = isChecked
                }
            }

            is FilterItem.Sport -> if (isChecked) _selectedDiscipline.add(item.disciplineId) else _selectedDiscipline.remove(item.disciplineId)
        }
    }

    override fun isFilterItemChecked(item: FilterItem): Boolean = when (item) {
        is FilterItem.StatusActive -> isActiveStatus
        is FilterItem.StatusFinished -> isFinishedStatus
        is FilterItem.Sport -> _selectedDiscipline.contains(item.disciplineId)
    }

    /**
     * Adds rather than replaces, so IDs already selected but absent from the list stay selected.
     */
    override fun setAllChecked(disciplines: List<ResultDiscipline>) {
        disciplines.forEach {
            _selectedDiscipline.add(it.meldalorId)
        }
    }

    override fun setAllUnChecked() {
        _selectedDiscipline.clear()
    }

    /**
     * True when either status is off, or when some disciplines are selected but fewer or more than
     * the list holds; an empty set means no sport filter. Example: 3 selected of 5 gives true, 5
     * of 5 gives false, and with a null list any non-empty selection gives true. Only sizes are
     * compared, not the IDs themselves.
     */
    override fun isEnabled(disciplines: List<ResultDiscipline>?): Boolean {
        return !isActiveStatus || !isFinishedStatus || (_selectedDiscipline.isNotEmpty() && !(disciplines != null && _selectedDiscipline.size == disciplines.size))
    }

    companion object {
        fun newFilterState(filterState: IFilterState, disciplines: List<ResultDiscipline>?): IFilterState {
            val newState = FilterState()
            // An empty source selection is expanded to every given discipline; with a null list
            // the copy stays empty.
            if (filterState.selectedDiscipline.isEmpty())
                disciplines?.forEach {
                    newState._selectedDiscipline.add(it.meldalorId)
                }
            else
                newState._selectedDiscipline.addAll(filterState.selectedDiscipline)
            newState.isActiveStatus = filterState.isActiveStatus
            newState.isFinishedStatus = filterState.isFinishedStatus
            return newState
        }
    }
}
