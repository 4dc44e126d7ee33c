/*
 * Declares a child view model of the tournaments pager that exposes tournaments as a
 * Resource-wrapped DiffWrapper of line elements.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LineElementVO
import com.meldalor.data.vo.LineTournamentVO
import com.meldalor.data.wrapper.DiffWrapper
import io.reactivex.Observable

interface ILineTournamentsListViewModel : IChildViewModel<ILineTournamentsPagerViewModel> {

    val data: Observable<Resource<DiffWrapper<LineElementVO<LineTournamentVO>>>>

}
