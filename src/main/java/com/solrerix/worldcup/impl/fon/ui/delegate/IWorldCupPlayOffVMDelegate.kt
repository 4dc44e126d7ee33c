/*
 * Play-off contract: a stream of play-off view objects wrapped in FallibleInstance, plus a call
 * that selects the play-off filter type.
 */
package com.solrerix.worldcup.impl.fon.ui.delegate

import com.solrerix.worldcup.api.ui.data.WorldCupOverviewFilterType
import com.solrerix.worldcup.impl.fon.ui.widget.playoff.WorldCupPlayOffVO
import com.meldalor.core.api.data.FallibleInstance

import io.reactivex.Observable

interface IWorldCupPlayOffVMDelegate {
    val rxPlayOffState: Observable<FallibleInstance<WorldCupPlayOffVO>>
    fun selectFilter(filter: WorldCupOverviewFilterType.PlayOff)
}
