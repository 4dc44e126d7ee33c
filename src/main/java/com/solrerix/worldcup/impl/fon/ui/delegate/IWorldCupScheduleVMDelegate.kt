/*
 * Schedule contract with two view-object streams, one for events and one for full events, and a
 * market selector that takes a schedule filter.
 */
package com.solrerix.worldcup.impl.fon.ui.delegate

import com.solrerix.worldcup.api.ui.data.WorldCupOverviewFilterType
import com.meldalor.core.api.ui.vo.IViewObject

import io.reactivex.Observable

interface IWorldCupScheduleVMDelegate {

    val rxEventsState: Observable<IViewObject>
    val rxFullEventsState: Observable<IViewObject>

    fun selectMarket(filter: WorldCupOverviewFilterType.Schedule)
}
