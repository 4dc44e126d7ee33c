/*
 * Overview contract that extends the play-off contract, so implementers expose both the overview
 * stream and the play-off stream, and two selectFilter overloads, one of which takes an overview
 * filter item VO.
 */
package com.solrerix.worldcup.impl.fon.ui.delegate

import androidx.lifecycle.LiveData

import com.solrerix.worldcup.api.domain.model.WorldCupOverviewType
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterItemVO
import com.meldalor.core.api.ui.vo.IViewObject

import io.reactivex.Observable

interface IWorldCupOverviewVMDelegate : IWorldCupPlayOffVMDelegate {
    val rxOverviewState: Observable<List<IViewObject>>
    val selectedGroupStage: LiveData<Int>

    fun selectOverviewType(mode: WorldCupOverviewType)
    fun selectFilter(filterItemVO: WorldCupOverviewFilterItemVO)
}
