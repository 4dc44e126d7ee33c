/*
 * Carries an event's live state: its timer fields, nested score lists, and current and previous
 * extra events, which LineEventDTO reads to build its comment extractors.
 */
package com.meldalor.core.sportbook.commons.network.linemobile.dto.line

import com.meldalor.core.sportbook.commons.network.linemobile.dto.ExtraEventDTO
import com.meldalor.core.sportbook.commons.network.linemobile.dto.ScoreDTO

class LiveEventInfoDTO(
    val timer: String?,
    val timerSeconds: Int?,
    val timerDirection: Int?,
    val timerTimestampMillis: Long?,
    val scores: List<List<ScoreDTO>>?,
    val extraEvent: ExtraEventDTO?,
    val prevExtraEvents: List<ExtraEventDTO>?
)
