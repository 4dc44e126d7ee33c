/*
 * Holds the display state of one event row in the event-subscription UI: identifiers, team names
 * and logos, scores, timer state, comments, and flags for match center, translations, statistics
 * and match of the day. As a data class with only val fields, it gets value equality and copy, so
 * two instances with identical fields compare equal.
 */
package com.meldalor.subscription.commons.ui.vo

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.sportbook.api.event.EventCommentExtractor
import com.meldalor.core.sportbook.api.event.EventPrefetchInfo
import com.meldalor.core.sportbook.api.event.ExtraEventCommentExtractor
import com.meldalor.core.sportbook.api.event.LiveEventInfoScore
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.sportbook.commons.ui.vo.scorechange.EventScoreChangeVO
import com.meldalor.subscription.commons.ui.data.EventSubscriptionCouponHistoryStatuses
import com.meldalor.subscription.commons.ui.data.EventSubscriptionState

/**
 * Consumers must null-check the second team name, both logos, eventScore, comment,
 * extraEventScore, namePrefix, historyStatuses and eventScoreChangeVO. Because subscription is
 * typed as EventSubscriptionState.Available, an instance can only be built when that Available
 * state is at hand.
 */
data class EventSubscriptionEventVO(
    val id: String,
    val prefetchInfo: EventPrefetchInfo,
    val disciplineId: Int,
    val eventId: Int,
    val logoTeam1: IImageVO?,
    val logoTeam2: IImageVO?,
    val teamName1: IStringVO,
    val teamName2: IStringVO?,
    val eventScore: List<LiveEventInfoScore>?,
    val eventTime: EventTimeState,
    val comment: EventCommentExtractor?,
    val overtimeEventCommentsExtractor: List<ExtraEventCommentExtractor>,
    val extraEventScore: IStringVO?,
    val namePrefix: String?,
    val isBlocked: Boolean,
    val historyStatuses: EventSubscriptionCouponHistoryStatuses?,
    val subscription: EventSubscriptionState.Available,
    val isWillBeLive: Boolean,
    val eventScoreChangeVO: EventScoreChangeVO?,
    val isMatchCenterExist: Boolean,
    val isTranslationExist: Boolean,
    val isAudioTranslationExist: Boolean,
    val hasStatistics: Boolean,
    val isMatchOfTheDay: Boolean
) : IViewObject
