/*
 * Turns a line-feed Event into a view object for one event and resolves that event's parent from
 * the same batch. fromDTO copies the event's fields into the EventVO base constructor. It converts
 * the parent found in the batch recursively, so each LineEventVO holds a chain of parent objects,
 * and root walks that chain to its top. isParent, isExpanded, isStale and subscriptionType are
 * mutable, so callers can change them after conversion.
 */
package com.meldalor.data.vo

import com.meldalor.data.dto.SubscriptionTypeDTO
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.TranslationInfo
import com.meldalor.utils.startTimeVerbal

/**
 * The parentId handed to EventVO comes from the resolved parent object, so it is 0 whenever no
 * parent was found in the batch, even if the Event itself names a parent id.
 */
class LineEventVO private constructor(
    id: Int,
    val parent: LineEventVO?,
    disciplineID: Int,
    isImportant: Boolean,
    isBlocked: Boolean,
    isAnnounced: Boolean,
    eventName: String,
    team1Name: String,
    team2Name: String,
    firstScore: Int?,
    secondScore: Int?,
    comment: String?,
    fullscreenTimer: TimerVO?,
    subcategoriesByID: Map<Int, SubcategoryVO>,
    val translationInfo: TranslationInfo,
    var isParent: Boolean,
    var isExpanded: Boolean,
    val startTime: String,
    event: Event,
    var isStale: Boolean,
    var subscriptionType: SubscriptionTypeDTO? = null
) : EventVO(
    id = id,
    parentId = parent?.id ?: 0,
    disciplineId = disciplineID,
    isImportant = isImportant,
    isBlocked = isBlocked,
    isAnnounced = isAnnounced,
    name = eventName,
    team1 = team1Name,
    team2 = team2Name,
    score1 = firstScore,
    score2 = secondScore,
    comment = comment,
    timerVO = fullscreenTimer,
    orderedSubcategories = subcategoriesByID,
    event = event
) {
    companion object {
        fun fromDTO(
            event: Event,
            eventsBatch: Collection<Event>?,
            isStale: Boolean,
            dateFormatFactory: DateFormatFactory
        ): LineEventVO {
            // Finds the parent by id in the same batch and converts it with the same staleness and
            // formatter. The recursion goes on up the chain until an event has no match, or stops
            // at once if eventsBatch is null.
            val eventParent = eventsBatch?.find { it.id == event.parentId }?.let { parentEvent ->
                fromDTO(parentEvent, eventsBatch, isStale, dateFormatFactory)
            }
            return LineEventVO(
                id = event.id,
                parent = eventParent,
                disciplineID = event.sportKind,
                isImportant = event.isImportant,
                isBlocked = event.isBlocked,
                isAnnounced = event.isAnnounced,
                eventName = event.name,
                team1Name = event.team1,
                team2Name = event.team2,
                firstScore = event.score?.first,
                secondScore = event.score?.second,
                comment = event.comment?.stripExternalUrl(),
                fullscreenTimer = TimerVO.fromEvent(event),
                subcategoriesByID = event.subcategoriesByID,
                translationInfo = event.translationInfo,
                isParent = false,
                isExpanded = false,
                startTime = event.startTimeVerbal(dateFormatFactory),
                event = event,
                isStale = isStale
            )
        }
    }

    /**
     * Follows parent links to the topmost resolved ancestor. An event without a parent is its own
     * root; for C whose parent B has parent A, root is A.
     */
    val root: LineEventVO
        get() = parent?.root ?: this
}
