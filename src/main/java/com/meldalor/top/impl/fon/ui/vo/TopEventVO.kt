/*
 * Bundles what one sport event needs for display into a single immutable value: names, scores and
 * indicators for each team, timer and quote-table state, media and statistics flags, preformatted
 * texts, and the source Event. It implements IViewObject.
 */
package com.meldalor.top.impl.fon.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.sportbook.commons.ui.vo.penalty.EventPenaltyVO
import com.meldalor.core.sportbook.commons.ui.vo.scorechange.EventScoreChangeVO
import com.meldalor.top.commons.ui.vo.TopScoreVO
import com.meldalor.top.impl.fon.ui.data.TopTableQuoteState

/**
 * Being a data class, its equals and hashCode compare every constructor property using each
 * property's own equals, rawEvent and the nested view objects included. A change in any field
 * therefore makes two instances unequal. copy can replace a single field, such as isBlocked, and
 * keep the rest.
 */
public data class TopEventVO(
    val id: Int,
    val disciplineId: Int,
    val team1Name: String?,
    val team2Name: String?,
    val team1Scores: List<TopScoreVO>?,
    val team2Scores: List<TopScoreVO>?,
    val team1RedCard: Int,
    val team2RedCard: Int,
    val team1Serving: Boolean,
    val team2Serving: Boolean,
    val lineType: LineType,
    val marketTitle: String?,
    val subeventTitle: String?,
    val eventTime: EventTimeState,
    val isBlocked: Boolean,
    val quoteColumns: Int?,
    val quotesState: TopTableQuoteState,
    val isMatchOfTheDay: Boolean,
    val hasVideoStream: Boolean,
    val hasMcStream: Boolean,
    val hasAudioStream: Boolean,
    val hasStatistics: Boolean,
    val eventPenaltyVO: EventPenaltyVO?,
    val eventScoreChangesVO: EventScoreChangeVO?,
    val namePrefix: String?,
    val rawEvent: Event,
    val additionalInfoComment: String,
    val scoreComment: String,
    val extraEventComment: IStringVO,
    val previousMatchScoresComment: String,
    val extraTime: String?,
    val timeout: String?,
    val period: String?,
    val eventName: String,
    val isNotMatch: Boolean,
) : IViewObject
