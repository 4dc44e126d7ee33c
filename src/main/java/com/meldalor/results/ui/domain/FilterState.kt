/*
 * Holds a mutable filter selection made of two status flags and a set of chosen discipline ids,
 * each toggled through a FilterItem. Callers set or read a toggle by item, check or clear
 * everything at once, and use isEnabled to see whether any filter is on. newFilterState copies
 * another state into a fresh instance.
 */
package com.meldalor.results.ui.domain

import com.meldalor.sdk.results.model.ResultDiscipline

internal class FilterState : IFilterState {

    private var _isActiveStatus = false
    private var _isFinishedStatus = false
    /**
     * Because this is a set, checking the same discipline twice keeps one id, and unchecking an id
     * that is absent does nothing.
     */
    private var _selectedDiscipline = HashSet<Long>()

    override val selectedDiscipline: Set<Long>
        get() = _selectedDiscipline

    override val isActiveStatus: Boolean
        get() = _isActiveStatus

    override val isFinishedStatus: Boolean
        get() = _isFinishedStatus

    override fun setFilterItemChecked(item: FilterItem, isChecked: Boolean) {
        when (item) {
            is FilterItem.StatusActive -> _isActiveStatus = isChecked
            is FilterItem.StatusFinished -> _isFinishedStatus = isChecked
            is FilterItem.Sport -> {
                if (isChecked) _selectedDiscipline.add(item.disciplineId)
                else _selectedDiscipline.remove(item.disciplineId)
            }
        }
    }

    override fun isFilterItemChecked(item: FilterItem): Boolean = when (item) {
        is FilterItem.StatusActive -> _isActiveStatus
        is FilterItem.StatusFinished -> _isFinishedStatus
        is FilterItem.Sport -> item.disciplineId in _selectedDiscipline
    }

    override fun setAllChecked(disciplines: List<ResultDiscipline>) {
        _isActiveStatus = true
        _isFinishedStatus = true
        // Adds to the existing ids rather than replacing them, so ids already selected but missing
        // from disciplines stay selected.
        disciplines.forEach { _selectedDiscipline.add(it.meldalorId) }
    }

    override fun setAllUnChecked() {
        _isActiveStatus = false
        _isFinishedStatus = false
        _selectedDiscipline.clear()
    }

    override val isEnabled: Boolean
        get() = isActiveStatus || isFinishedStatus || selectedDiscipline.isNotEmpty()

    companion object {

        fun newFilterState(filterState: IFilterState): IFilterState = FilterState().apply {
            this._selectedDiscipline.addAll(filterState.selectedDiscipline)
            this._isActiveStatus = filterState.isActiveStatus
            this._isFinishedStatus = filterState.isFinishedStatus
        }
    }
}
