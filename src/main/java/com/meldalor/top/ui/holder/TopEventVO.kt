/*
 * Immutable view object for one top event row: team names, scores and serving flags, market and
 * subevent titles, timing, blocked state and a grid of quote states.
 */
package com.meldalor.top.ui.holder

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.widget.QuoteWidgetState
import com.meldalor.line.ui.vo.EventTime
import com.meldalor.sdk.line.model.LineType
import com.meldalor.top.ui.vo.TopQuoteVO
import com.meldalor.top.ui.vo.TopScoreVO

/**
 * Data class equality compares every field, so any changed score or quote makes two instances
 * unequal.
 */
data class TopEventVO(
    val id: Int,
    val team1Name: String?,
    val team2Name: String?,
    val team1Scores: List<TopScoreVO>?,
    val team2Scores: List<TopScoreVO>?,
    val team1Serving: Boolean,
    val team2Serving: Boolean,
    val lineType: LineType,
    val marketTitle: String?,
    val subeventTitle: String?,
    val eventTime: EventTime,
    val isBlocked: Boolean,
    val quoteColumns: Int?,
    val quotes: List<List<QuoteWidgetState<TopQuoteVO>>>,
    val hasVideoStream: Boolean,
    val hasMcStream: Boolean
) : IViewObject
