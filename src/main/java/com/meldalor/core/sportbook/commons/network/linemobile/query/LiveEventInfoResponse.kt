/*
 * Live state of one event as deserialized from JSON: timer values, nested score rows, and the
 * current and previous extra events. Getters convert the timer to milliseconds and wrap the
 * current extra event's comment.
 */
package com.meldalor.core.sportbook.commons.network.linemobile.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.core.sportbook.api.event.ExtraEventCommentExtractor
import com.meldalor.core.sportbook.commons.network.linemobile.dto.ExtraEventDTO
import com.google.gson.annotations.SerializedName

class LiveEventInfoResponse(
    val eventId: Int,
    val timerSeconds: Int?,
    val timerDirection: Int?,
    @SerializedName("timerTimestampMsec")
    val timerTimestampMillis: Long?,
    val scores: List<List<Score>>,
    val extraEvent: ExtraEventDTO?,
    val prevExtraEvents: List<ExtraEventDTO>?
) : BaseResponse() {

    /**
     * Multiplying by the Long literal does the arithmetic in Long, so 90 seconds gives 90000 and
     * large values do not wrap as Int would; a null timerSeconds yields null.
     */
    val timerMillis: Long?
        get() = timerSeconds?.let { it * 1000L }

    /**
     * Builds a new extractor on every access; the comment passed in is null when extraEvent or its
     * score is null.
     */
    val extraEventCommentExtractor: ExtraEventCommentExtractor
        get() = ExtraEventCommentExtractor(extraEvent?.score?.comment)

    // Field names match the JSON keys used for deserialization
    data class Score(
            val c1: String,
            val c2: String?,
            val ds1: String?,
            val ds2: String?,
            val serve: Int?,
            val title: String?
    )

}
