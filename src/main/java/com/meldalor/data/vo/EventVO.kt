/*
 * Serializable view of one SDK event, carrying its flags, teams, split score, timer, subcategories
 * keyed by id and an optional single factor from a quote.
 */
package com.meldalor.data.vo

import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.Quote
import java.io.Serializable

/**
 * The constructor is protected, so outside code creates instances through fromDTO or subclasses.
 */
open class EventVO protected constructor(
        val id: Int,
        val parentId: Int,
        val disciplineId: Int,
        val isImportant: Boolean,
        val isBlocked: Boolean,
        val isAnnounced: Boolean,
        val name: String?,
        val team1: String?,
        val team2: String?,
        val score1: Int?,
        val score2: Int?,
        val comment: String?,
        val timerVO: TimerVO?,
        val orderedSubcategories: Map<Int, SubcategoryVO>,
        val event: Event,
        val factors: List<FactorVO> = listOf()) : Serializable {

    /**
     * For example score1 = 2, score2 = 1 gives "2:1"; if either side is missing the result is
     * null.
     */
    fun getFormattedScore() = if (score1 != null && score2 != null)
        "$score1:$score2" else null

    /**
     * A parentId of 0 marks a top-level event; any other value marks a child.
     */
    val isChild: Boolean
        get() = parentId != 0

    companion object {
        // Keeps the first subcategory for each subcategory id, in encounter order
        @JvmStatic
        protected val Event.subcategoriesByID: Map<Int, SubcategoryVO>
            get() = subcategories
                    .groupBy { s -> s.id }
                    .mapValues {
                        // For duplicate ids, later subcategories are dropped; the second argument
                        // is the owning event's id, read from the extension receiver.
                        val s = it.value.first()
                        SubcategoryVO(s.id, id, s, null)
                    }

        /**
         * A null quote yields an empty factor list; otherwise exactly one factor is built from it.
         */
        fun fromDTO(event: Event, quote: Quote?) = EventVO(
                event.id,
                event.parentId,
                event.sportKind,
                event.isImportant,
                event.isBlocked,
                event.isAnnounced,
                event.name,
                event.team1,
                event.team2,
                event.score?.first,
                event.score?.second,
                event.comment?.stripExternalUrl(),
                TimerVO.fromEvent(event),
                event.subcategoriesByID,
                event,
                quote?.let { listOf(FactorVO.fromDTO(it)) } ?: listOf()
        )
    }
}
