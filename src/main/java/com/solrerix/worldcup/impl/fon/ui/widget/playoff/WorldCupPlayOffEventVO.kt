/*
 * Immutable view object holding what one play-off event shows: identity, line type, timing state,
 * stage, both teams' names, logos and scores, and the winner state.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.playoff

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.event.api.ui.state.EventWhoWinnerState

/**
 * As a data class, its equality and copy() cover every field; only id, withLine and eventTimeState
 * are required, and every other field may be null.
 */
data class WorldCupPlayOffEventVO(
    val id: String,
    val eventID: Int?,
    val lineType: LineType?,
    val withLine: Boolean,
    val eventTimeState: EventTimeState,
    val stageName: IStringVO?,
    val team1Name: IStringVO?,
    val team2Name: IStringVO?,
    val team1Logo: IImageVO?,
    val team2Logo: IImageVO?,
    val team1Score: IStringVO?,
    val team2Score: IStringVO?,
    val whoWinnerState: EventWhoWinnerState?,
) : IViewObject
