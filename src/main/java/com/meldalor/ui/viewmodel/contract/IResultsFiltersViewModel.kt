package com.meldalor.ui.viewmodel.contract

import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.data.vo.ResultFilterVO
import io.reactivex.Observable

/**
 * The filters of the results: sports and event states to show.
 */
interface IResultsFiltersViewModel : IViewModel {

    val data: Observable<List<ResultFilterVO>>

    val shouldClear: Observable<Boolean>

    fun acceptData(items: List<ResultFilterVO>)

    fun acceptState(item: ResultFilterVO.Checkable.StatusVO)

    fun acceptSport(item: ResultFilterVO.Checkable.DisciplineVO)

    fun toggleSports()

    /**
     * The states of events that the results can be filtered by.
     */
    enum class State {
        ACTIVE,
        FINISHED
    }
}
