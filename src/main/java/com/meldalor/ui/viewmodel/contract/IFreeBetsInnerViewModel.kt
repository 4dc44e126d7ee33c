/*
 * Inner free bets contract: a stats stream alongside active and history lists. Each list is
 * wrapped in a Resource and requested by calling its matching load method.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.FreeBetVO
import com.meldalor.data.vo.FreeBetsStatsVO
import io.reactivex.Observable
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IFreeBetsInnerViewModel : IViewModel {
    val freeBetsStats: Observable<FreeBetsStatsVO>
    val historyFreeBets: Observable<Resource<List<FreeBetVO>>>
    val activeFreeBets: Observable<Resource<List<FreeBetVO>>>

    fun loadHistoryFreeBets()
    fun loadActiveFreeBets()
}
