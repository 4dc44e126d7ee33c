/*
 * Models subscription list rows as a serializable sealed hierarchy: a tournament header and two
 * event kinds, upcoming and live, that share the fields of an abstract base. Each event kind is
 * built from its matching SubscriptionItemDTO subtype through a companion fromDTO function and
 * turned back with toDTO. The conversion is not symmetric: toDTO passes only a subset of the
 * fields, and the live kind rebuilds its timer from the wrapped event on the way in. score,
 * blocked and startTime are the only fields that can change after construction.
 */
package com.meldalor.data.vo

import com.meldalor.data.dto.SubscriptionItemDTO
import com.meldalor.data.dto.SubscriptionTypeDTO
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.LineType
import com.meldalor.utils.hasParent

import java.io.Serializable

sealed class SubscriptionItemVO : Serializable {

    /**
     * Group header row naming a tournament and its league id.
     */
    class HeaderVO(val tournament: String, val leagueId: Int) : SubscriptionItemVO()

    /**
     * Holds the fields every event row shares; both subclasses forward all fifteen constructor
     * arguments positionally, so reordering parameters here must be mirrored in both super calls,
     * or same-typed values such as the two team names would silently swap.
     */
    abstract class BaseEventVO(
        val eventId: Int,
        var score: Pair<Int, Int>?,
        val name: String,
        val league: String,
        val sportKind: Int,
        val sportName: String,
        val lineType: LineType?,
        val isAnnounced: Boolean, // is event announced
        val teamOneName: String?,
        val teamTwoName: String?,
        val deleted: Boolean, // is event deleted
        var blocked: Boolean, // is event blocked
        val type: SubscriptionTypeDTO,
        val event: Event,
        val parent: Event?
    ) : SubscriptionItemVO() {

        /**
         * True when the event is deleted or the wrapped event has a parent.
         */
        val hasExtraData get() = deleted || event.hasParent()

        /**
         * Both are null when score is null; for score Pair(2, 1), score1 is 2 and score2 is 1.
         */
        val score1 get() = score?.first
        val score2 get() = score?.second

        abstract fun toDTO(): SubscriptionItemDTO
    }

    /**
     * Open, unlike LiveEventVO; adds a nullable, changeable startTime, which sits before parent in
     * the constructor.
     */
    open class UpcomingEventVO(
        eventId: Int,
        score: Pair<Int, Int>?,
        name: String,
        league: String,
        sportKind: Int,
        sportName: String,
        lineType: LineType?,
        isAnnounced: Boolean,
        teamOneName: String?,
        teamTwoName: String?,
        deleted: Boolean,
        blocked: Boolean,
        type: SubscriptionTypeDTO,
        event: Event,
        var startTime: Long?,
        parent: Event?
    ) : BaseEventVO(
        eventId,
        score,
        name,
        league,
        sportKind,
        sportName,
        lineType,
        isAnnounced,
        teamOneName,
        teamTwoName,
        deleted,
        blocked,
        type,
        event,
        parent
    ) {
        /**
         * Arguments go by position: eventId, deleted, blocked and parent are not handed to the
         * DTO, while startTime is.
         */
        override fun toDTO() = SubscriptionItemDTO.UpcomingEventDTO(
            name,
            score,
            league,
            sportKind,
            sportName,
            lineType,
            isAnnounced,
            teamOneName,
            teamTwoName,
            type,
            event,
            startTime
        )

        companion object {

            // Maps the DTO's tournament to league and team1 and team2 to the team names; every
            // other field is copied under the same name.
            fun fromDTO(data: SubscriptionItemDTO.UpcomingEventDTO) = UpcomingEventVO(
                data.eventId,
                data.score,
                data.name,
                data.tournament,
                data.sportKind,
                data.sportName,
                data.lineType,
                data.isAnnounced,
                data.team1,
                data.team2,
                data.deleted,
                data.blocked,
                data.type,
                data.event,
                data.startTime,
                data.parent
            )

        }
    }

    class LiveEventVO(
        eventId: Int,
        score: Pair<Int, Int>?,
        name: String,
        league: String,
        sportKind: Int,
        sportName: String,
        lineType: LineType?,
        isAnnounced: Boolean,
        teamOneName: String?,
        teamTwoName: String?,
        deleted: Boolean,
        blocked: Boolean,
        type: SubscriptionTypeDTO,
        event: Event,
        val timer: TimerVO?,
        val totalTimeMillis: Long?,
        parent: Event?
    ) : BaseEventVO(
        eventId,
        score,
        name,
        league,
        sportKind,
        sportName,
        lineType,
        isAnnounced,
        teamOneName,
        teamTwoName,
        deleted,
        blocked,
        type,
        event,
        parent
    ) {
        /**
         * Like the upcoming variant but without startTime; timer and totalTimeMillis are not
         * handed to the DTO either.
         */
        override fun toDTO() = SubscriptionItemDTO.LiveEventDTO(
            name,
            score,
            league,
            sportKind,
            sportName,
            lineType,
            isAnnounced,
            teamOneName,
            teamTwoName,
            type,
            event
        )

        companion object {

            // The timer is rebuilt from the DTO's event through TimerVO.fromEvent, and
            // totalTimeMillis comes from the caller, since the DTO is not read for it.
            fun fromDTO(data: SubscriptionItemDTO.LiveEventDTO, totalTimeMillis: Long?) = LiveEventVO(
                data.eventId,
                data.score,
                data.name,
                data.tournament,
                data.sportKind,
                data.sportName,
                data.lineType,
                data.isAnnounced,
                data.team1,
                data.team2,
                data.deleted,
                data.blocked,
                data.type,
                data.event,
                TimerVO.fromEvent(data.event),
                totalTimeMillis,
                data.parent
            )

        }
    }
}
