/*
 * Declares a child view model of the disciplines pager that exposes its list as a Resource-wrapped
 * DiffWrapper of discipline line elements.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LineDisciplineVO
import com.meldalor.data.vo.LineElementVO
import com.meldalor.data.wrapper.DiffWrapper
import io.reactivex.Observable

interface ILineDisciplinesListViewModel : IChildViewModel<ILineDisciplinesPagerViewModel> {

    val data: Observable<Resource<DiffWrapper<LineElementVO<LineDisciplineVO>>>>

}
