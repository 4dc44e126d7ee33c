/*
 * Declares a child view model of the events pager that exposes events as a Resource-wrapped
 * DiffWrapper, plus a callback that toggles one event.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LineElementVO
import com.meldalor.data.vo.LineEventVO
import com.meldalor.data.wrapper.DiffWrapper
import io.reactivex.Observable

interface ILineEventsListViewModel : IChildViewModel<ILineEventsPagerViewModel> {

    val data: Observable<Resource<DiffWrapper<LineElementVO<LineEventVO>>>>

    //region Callbacks

    fun toggleEvent(event: LineEventVO)

    //endregion
}
