/*
 * Builds a serializable header summary of one event from its SDK Event: team names, score split
 * into two sides, comment, timer and a formatted start time.
 */
package com.meldalor.data.vo

import com.meldalor.data.util.DateFormatFactory
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.LineType
import com.meldalor.utils.startTimeVerbal
import java.io.Serializable

class EventInfoVO(val lineType: LineType,
                  val team1Name: String?,
                  val team2Name: String?,
                  val team1Score: Int?,
                  val team2Score: Int?,
                  val comment: String?,
                  val timerVO: TimerVO?,
                  val startTime: String,
                  val hasFinished: Boolean) : Serializable {
    companion object {
        fun fromDTO(event: Event,
                    lineType: LineType,
                    dateFormatFactory: DateFormatFactory): EventInfoVO {

            // A null score leaves both scores null; the finished flag is read from the raw comment
            // before stripExternalUrl, and is false when there is no comment.
            return EventInfoVO(
                    lineType,
                    event.team1,
                    event.team2,
                    event.score?.first,
                    event.score?.second,
                    event.comment?.stripExternalUrl(),
                    TimerVO.fromEvent(event),
                    event.startTimeVerbal(dateFormatFactory),
                    event.comment?.hasFinished() ?: false
            )
        }
    }
}
