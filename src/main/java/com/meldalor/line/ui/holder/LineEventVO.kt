package com.meldalor.line.ui.holder

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO
import com.meldalor.event.ui.model.EventPrefetchInfo
import com.meldalor.line.ui.vo.EventTime
import com.meldalor.line.ui.vo.SubEventsState
import com.meldalor.sdk.line.model.liveeventinfo.LiveEventInfoScore

/**
 * One main event row of the older line screen: what LineViewModelUtil builds and LineEventWidget and
 * LineFragment read.
 */
data class LineEventVO(
    val id: String,
    val prefetchInfo: EventPrefetchInfo,
    val eventId: Int,
    val logoTeam1: ImageVO?,
    val logoTeam2: ImageVO?,
    val teamName1: StringVO,
    val teamName2: StringVO?,
    val eventScore: List<LiveEventInfoScore>?,
    val eventTime: EventTime?,
    val comment: StringVO?,
    val name: StringVO?,
    val isBlocked: Boolean,
    val isMatchCenterExist: Boolean,
    val isTranslationExist: Boolean,
    val isExpanded: Boolean,
    val subEvents: SubEventsState?,
    val serving: Int?
) : IViewObject
