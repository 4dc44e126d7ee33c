/*
 * Line list child contract whose parent is the line pager view model with the same type parameter;
 * it exposes line elements through a diff wrapper.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LineElementVO
import com.meldalor.data.wrapper.DiffWrapper
import io.reactivex.Observable

interface ILineBaseListViewModel<I> : IChildViewModel<ILineBasePagerViewModel<I>> {
    val data: Observable<Resource<DiffWrapper<LineElementVO<I>>>>
}
