/*
 * Immutable view object for a finished event, holding a string id, the event's numeric id, the
 * subscription it refers to, and team names and logos where only the first name is required.
 */
package com.meldalor.subscription.commons.ui.vo

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.subscription.api.domain.data.EventSubscription

data class EventSubscriptionFinishedEventVO(
    val id: String,
    val eventId: Int,
    val logoTeam1: IImageVO?,
    val logoTeam2: IImageVO?,
    val teamName1: IStringVO,
    val teamName2: IStringVO?,
    val subscription: EventSubscription
) : IViewObject
