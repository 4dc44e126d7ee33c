/*
 * Turns a lineup response into one parent event plus its child events, and can derive an
 * EventInfoVO header from that parent.
 */
package com.meldalor.data.vo

import com.meldalor.data.util.DateFormatFactory
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.line.model.LineupResponse
import com.solrerix.core.common.ext.head
import com.meldalor.utils.startTimeVerbal
import com.solrerix.core.common.ext.tail
import java.io.Serializable

class EventLineupVO(val parentEvent: LineEventVO,
                    val childEvents: List<LineEventVO>,
                    val disciplineId: Int,
                    val lineType: LineType?,
                    val version : Long
) : Serializable {

    /**
     * Throws if lineType is null; the comment comes from the parent view object, but the finished
     * flag is checked on the raw SDK comment.
     */
    fun extractEventInfo(dateFormatFactory: DateFormatFactory) =
            EventInfoVO(lineType!!, parentEvent.team1, parentEvent.team2, parentEvent.score1, parentEvent.score2,
                    parentEvent.comment, parentEvent.timerVO, parentEvent.event.startTimeVerbal(dateFormatFactory), parentEvent.event.comment?.hasFinished() ?: false)

    companion object {
        // The first event becomes the parent and supplies disciplineId; the rest become children
        // in response order, each built against the full event list. Throws if version is null.
        fun fromResponse(response: LineupResponse,
                         dateFormatFactory: DateFormatFactory) =
            EventLineupVO(
                    parentEvent = LineEventVO.fromDTO(response.events.head, response.events, false, dateFormatFactory),
                    childEvents = response.events.tail.asSequence()
                            .map { e -> LineEventVO.fromDTO(e, response.events, false, dateFormatFactory) }.toList(),
                    disciplineId = response.events.head.sportKind,
                    lineType = response.lineType,
                    version = response.version!!)
    }
}
