/*
 * Holds the data behind an event header: event and tournament ids, finished and blocked flags,
 * team names and logos, scores, timer state, line type, stream availability, statistics, penalty
 * details and per-team event results. One method combines the stream flags with the statistics to
 * report whether nothing can be watched or followed.
 */
package com.meldalor.event.impl.domain.internal

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.sportbook.api.event.EventCommentExtractor
import com.meldalor.core.sportbook.api.event.ExtraEventCommentExtractor
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.Statistics
import com.meldalor.core.sportbook.api.event.TranslationInfo
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.sportbook.commons.ui.vo.penalty.EventPenaltyVO
import com.meldalor.event.commons.ui.vo.eventheader.TeamEventResultVO

/**
 * Only the ids, names, titles, comment extractors, translation info and statistics have no default
 * and must be passed, while scores, logos, results and flags default to null, false, an empty
 * timer or an upcoming line.
 */
public data class EventHeaderGeneralInfo(
  val eventId: Int,
  val disciplineId: Int,
  val isEventFinished: Boolean = false,
  val isBlocked: Boolean = false,
  val additionalInfo: IStringVO? = null,

  // Team
  val eventName: IStringVO,
  val teamsTitle: IStringVO,
  val team1: IStringVO,
  val team2: IStringVO? = null,

  // Event score
  val score1: Int? = null,
  val specialScore1: String? = null,
  val score2: Int? = null,
  val specialScore2: String? = null,
  val scores1: List<IStringVO>? = null,
  val scores2: List<IStringVO>? = null,

  val serving: Int? = null,
  val logoTeam1: IImageVO? = null,
  val logoTeam2: IImageVO? = null,
  val commentExtractor: EventCommentExtractor?,
  val overtimeEventCommentExtractor: List<ExtraEventCommentExtractor>,
  val isScoreNotRequired: Boolean = false,

  // Event timer
  val eventTime: EventTimeState = EventTimeState.Empty,

  // Tournament
  val tournamentName: IStringVO,
  val tournamentId: Int,

  val lineType: LineType = LineType.UPCOMING,

  val translationInfo: TranslationInfo?,
  val statistics: Statistics?,
  val extraEventTitle: IStringVO? = null,
  val subscoreComment: IStringVO? = null,
  val eventPenaltyVO: EventPenaltyVO? = null,

  val team1EventsResult: List<TeamEventResultVO>? = null,
  val team2EventsResult: List<TeamEventResultVO>? = null
) {
  /**
   * The result is true only when translation info is present, none of its audio, match center or
   * video flags is set, and statistics is null.
   */
  fun areTranslationsNotExist(): Boolean = when {
    // Checking for null first lets the else branch read the stream flags directly through a smart
    // cast.
    translationInfo == null -> false
    else -> !translationInfo.hasAudioStream && !translationInfo.hasMatchCenterStream && !translationInfo.hasVideoStream && statistics == null
  }
}
