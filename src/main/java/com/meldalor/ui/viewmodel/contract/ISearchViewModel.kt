package com.meldalor.ui.viewmodel.contract

import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.SearchVO
import com.meldalor.data.wrapper.DiffWrapper
import com.meldalor.sdk.line.model.LineType
import io.reactivex.Observable

/**
 * The search of events by their names.
 */
interface ISearchViewModel : IViewModel {

    val events: Observable<Resource<DiffWrapper<SearchVO>>>

    fun searchEvents(query: String, lineType: LineType?)
}
