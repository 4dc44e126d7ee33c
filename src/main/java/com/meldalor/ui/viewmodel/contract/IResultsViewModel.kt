package com.meldalor.ui.viewmodel.contract

import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.ResultFilterVO
import com.meldalor.data.vo.ResultsItemVO
import io.reactivex.Observable

/**
 * The results of a day's events, filtered by sport and state.
 */
interface IResultsViewModel : IViewModel {

    val events: Observable<Resource<List<ResultsItemVO>>>

    val bundle: Observable<List<ResultFilterVO>>

    fun loadData()

    fun acceptBundle(bundle: List<ResultFilterVO>)

    fun setDate(date: Long)
}
