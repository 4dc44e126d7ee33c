/*
 * Backs the recent-search contract with SearchDao, mapping query rows to their names and event
 * rows to RecentEventDTOs. Each add runs inside Completable.fromAction, so the DAO work happens
 * only on subscription, on the subscribing thread. Each add checks the stored rows first and
 * evicts before inserting, so a table at five rows does not grow.
 */
package com.meldalor.search.impl.fon.data.db

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.search.impl.fon.data.model.RecentEventDTO
import io.reactivex.Completable
import io.reactivex.Observable

internal class SearchRecentDataSource(
    val dao: SearchDao,
    private val clock: IClock
) : ISearchRecentDataSource {
    /**
     * Built once from a single DAO Observable; each emission maps the rows to their names.
     */
    override val rxRecentQueries: Observable<List<String>> = dao.rxGetAllRecentQueries()
        .map { queries -> queries.map { it.name } }

    override val rxRecentEvents: Observable<List<RecentEventDTO>> = dao.rxGetAllRecentEvents()
        .map { recentEvents -> recentEvents.mapRecentEventsToDtos() }

    override fun getAllRecentQueries(): List<String> {
        return dao.getAllRecentQueries().map { it.name }
    }

    override fun getAllRecentEvents(): List<RecentEventDTO> {
        return dao.getAllRecentEvents().mapRecentEventsToDtos()
    }

    override fun addRecentQuery(query: String): Completable {
        return Completable.fromAction {
            val lastRecentQueries = dao.getLastRecentQuery()
            // The match ignores case and needs a strictly longer stored name: with Barcelona
            // stored, adding barc returns without writing.
            val queryContainsLast = lastRecentQueries.any {
                val name = it.name
                name.startsWith(query, true) && name.length > query.length
            }
            if (queryContainsLast) {
                //ignore because a stored query already extends this one
                return@fromAction
            }

            // A stored shorter prefix is replaced: "bar" is deleted when "barc" arrives.
            // Otherwise, at 5 stored queries the oldest row, the first one read above, is removed
            // to make room.
            lastRecentQueries.firstOrNull { query.startsWith(it.name, true) && it.name.length < query.length }
                ?.also {
                    dao.deleteRecentQuery(it)
                } ?: if (dao.getRecentQueriesCount() >= RECENT_QUERIES_LIMIT) {
                dao.deleteRecentQuery(lastRecentQueries.first())
            } else null
            dao.addRecentQueries(RecentQueryEntity(name = query))
        }
    }

    override fun addRecentEvent(eventId: Int, lineType: LineType): Completable {
        return Completable.fromAction {
            // At five rows the row with the oldest timestamp is dropped before the insert, so the
            // count returns to five.
            if (dao.getRecentEventsCount() >= RECENT_EVENTS_LIMIT) {
                dao.deleteLeastRecentEvent()
            }
            dao.addRecentEvent(
                mapRecentEventToEntity(eventId, lineType)
            )
        }
    }

    private fun List<RecentEventEntity>.mapRecentEventsToDtos() =
        map { event -> mapRecentEventToDto(event) }

    /**
     * Example: rows added at 1000 and 2000 get -1000 and -2000, so an ascending sort on sortOrder
     * lists the 2000 row first.
     */
    private fun mapRecentEventToDto(event: RecentEventEntity): RecentEventDTO {
        return RecentEventDTO(
            eventId = event.eventId,
            lineType = event.lineType,
            // compare events in reverse order => desc sorting
            sortOrder = -event.timeAddedMillis
        )
    }

    /**
     * The timestamp is read from the clock when the Completable runs, not when addRecentEvent is
     * called.
     */
    private fun mapRecentEventToEntity(eventId: Int, lineType: LineType): RecentEventEntity {
        return RecentEventEntity(
            eventId = eventId,
            lineType = lineType,
            timeAddedMillis = clock.currentTimeMillis
        )
    }

    /**
     * These are const because SearchDao builds its SQL LIMIT clauses from them at compile time.
     */
    companion object {
        const val RECENT_QUERIES_LIMIT = 5
        const val RECENT_EVENTS_LIMIT = 5
    }
}
