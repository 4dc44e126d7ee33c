/*
 * Holds the display data for one sporting event as an immutable view object: identifiers, line
 * type, team names, ids and logos, tournament, per-team score lists, timer state, comment
 * extractors and availability flags for video, audio, match center and statistics.
 */
package com.meldalor.search.impl.fon.ui.holder

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.sportbook.api.event.EventCommentExtractor
import com.meldalor.core.sportbook.api.event.EventPrefetchInfo
import com.meldalor.core.sportbook.api.event.ExtraEventCommentExtractor
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.sportbook.commons.ui.vo.scorechange.EventScoreChangeVO

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * comment extractors and score-change object, so any differing field makes a distinct value. Only
 * scores1 and scores2 have defaults (null), and team1 must be given while team2 may be null.
 */
data class EventVO(
    val id: String,
    val eventId: Int,
    val disciplineId: Int,
    val lineType: LineType,
    val additionalInfo: IStringVO?,
    val namePrefix: IStringVO?,
    val prefetchInfo: EventPrefetchInfo,

    val team1: IStringVO,
    val team1Id: Int?,
    val logoTeam1: IImageVO?,

    val team2: IStringVO?,
    val team2Id: Int?,
    val logoTeam2: IImageVO?,

    val tournamentId: Int,
    val tournamentName: IStringVO,
    val scores1: List<IStringVO>? = null,
    val scores2: List<IStringVO>? = null,
    val extraEventScore: IStringVO?,
    val eventTime: EventTimeState,
    val commentExtractor: EventCommentExtractor?,
    val overtimeEventCommentsExtractor: List<ExtraEventCommentExtractor>,
    val isNotMatch: Boolean,
    val isMatchOfTheDay: Boolean,
    val isVideoTranslationExist: Boolean,
    val isMatchCenterExist: Boolean,
    val isAudioTranslationExist: Boolean,
    val isStatisticsExist: Boolean,
    val eventScoreChangeVO: EventScoreChangeVO?
) : IViewObject
