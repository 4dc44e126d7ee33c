/*
 * Immutable view object holding what a match details screen shows for two teams. Flags and time
 * may be null, while names and scores are always present as display strings. The winner state and
 * the list of detail pages travel alongside them for the UI to render.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.statistic.vo

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.worldcup.impl.fon.ui.widget.statistic.EventDetailsPageVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.event.api.ui.state.EventWhoWinnerState

data class WorldCupEventDetailsVO(
        val team1Flag: IImageVO?,
        val team2Flag: IImageVO?,
        val team1Name: IStringVO,
        val team2Name: IStringVO,
        val team1Score: IStringVO,
        val team2Score: IStringVO,
        val whoWinnerState: EventWhoWinnerState,
        val time: IStringVO?,
        val eventDetailsPages: List<EventDetailsPageVO>
) : IViewObject
