/*
 * Wraps a line Event as a subscription list item, copying display fields out of it while keeping
 * the Event itself as the source of identity. Live and upcoming variants are each built from an
 * Event by a fromEvent factory that maps the same fields, and the upcoming one adds a start time.
 * The ids are read from the current event on every access, so reassigning event also changes the
 * cache key.
 */
package com.meldalor.data.dto

import com.meldalor.data.storage.contract.ICachable
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.LineType

import java.io.Serializable

sealed class SubscriptionItemDTO(
    val name: String,
    var score: Pair<Int, Int>?,
    val tournament: String,
    val sportKind: Int,
    val sportName: String,
    val lineType: LineType?,
    val isAnnounced: Boolean,
    val team1: String?,
    val team2: String?,
    var type: SubscriptionTypeDTO,
    var event: Event,
    var parent: Event?
) : Serializable, ICachable {

    /**
     * Both flags start false and are not constructor parameters, so neither factory ever sets
     * them.
     */
    var blocked: Boolean = false
    var deleted: Boolean = false

    /**
     * The cache key is the event id as text, so items that wrap events with the same id give the
     * same key, whatever their type or score.
     */
    override fun provideCompareField(): String = eventId.toString()

    fun getActualId(): Int = eventId

    val eventId: Int
        get() = event.id

    /**
     * This is read from event, not from the parent field. That field is set from event.parent at
     * construction and keeps its value if event is reassigned later.
     */
    val parentId: Int
        get() = event.parentId

    open class LiveEventDTO(
        name: String,
        score: Pair<Int, Int>?,
        tournament: String,
        sportKind: Int,
        sportName: String,
        lineType: LineType?,
        isAnnounced: Boolean,
        team1: String?,
        team2: String?,
        type: SubscriptionTypeDTO,
        event: Event
    ) : SubscriptionItemDTO(
        name = name,
        score = score,
        tournament = tournament,
        sportKind = sportKind,
        sportName = sportName,
        lineType = lineType,
        isAnnounced = isAnnounced,
        team1 = team1,
        team2 = team2,
        type = type,
        event = event,
        parent = event.parent
    ) {

        companion object {

            fun fromEvent(event: Event, type: SubscriptionTypeDTO): LiveEventDTO =
                LiveEventDTO(
                    event.name,
                    event.score?.let { (it.first ?: -1) to (it.second ?: -1) },
                    event.sportName,
                    event.sportKind,
                    event.sportKindName,
                    event.lineType,
                    event.isAnnounced,
                    event.team1,
                    event.team2,
                    type,
                    event
                )
        }

    }

    /**
     * Adds startTime, copied from the event's start timestamp, which is null when that timestamp
     * is null.
     */
    open class UpcomingEventDTO(
        name: String,
        score: Pair<Int, Int>?,
        tournament: String,
        sportKind: Int,
        sportName: String,
        lineType: LineType?,
        isAnnounced: Boolean,
        team1: String?,
        team2: String?,
        type: SubscriptionTypeDTO,
        event: Event,
        val startTime: Long?
    ) : SubscriptionItemDTO(
        name = name,
        score = score,
        tournament = tournament,
        sportKind = sportKind,
        sportName = sportName,
        lineType = lineType,
        isAnnounced = isAnnounced,
        team1 = team1,
        team2 = team2,
        type = type,
        event = event,
        parent = event.parent
    ) {

        companion object {

            fun fromEvent(event: Event, type: SubscriptionTypeDTO): UpcomingEventDTO =
                UpcomingEventDTO(
                    name = event.name,
                    score = event.score?.let { (it.first ?: -1) to (it.second ?: -1) },
                    tournament = event.sportName,
                    sportKind = event.sportKind,
                    sportName = event.sportKindName,
                    lineType = event.lineType,
                    isAnnounced = event.isAnnounced,
                    team1 = event.team1,
                    team2 = event.team2,
                    type = type,
                    event = event,
                    startTime = event.startTimestamp
                )
        }
    }
}
