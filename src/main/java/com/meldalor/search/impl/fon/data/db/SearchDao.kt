/*
 * Room DAO over tables recent_queries and recent_events; SearchRecentDataSource combines its
 * counts, reads and deletes to keep each table at five rows. Observable reads re-emit whenever
 * their table changes.
 */
package com.meldalor.search.impl.fon.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Observable

@Dao
internal abstract class SearchDao {
    /**
     * The limit is a compile-time constant, so the SQL ends in LIMIT 5.
     */
    @Query(
        "SELECT * FROM recent_queries " +
                "LIMIT " + SearchRecentDataSource.RECENT_QUERIES_LIMIT
    )
    abstract fun getAllRecentQueries(): List<RecentQueryEntity>

    @Query(
        "SELECT * FROM recent_queries " +
                "LIMIT " + SearchRecentDataSource.RECENT_QUERIES_LIMIT
    )
    abstract fun rxGetAllRecentQueries(): Observable<List<RecentQueryEntity>>

    /**
     * Reads one row fewer than the limit, LIMIT 4; addRecentQuery checks these rows for prefix
     * matches and evicts the first of them when full.
     */
    @Query(
        "SELECT * FROM recent_queries " +
                "LIMIT " + (SearchRecentDataSource.RECENT_QUERIES_LIMIT - 1)
    )
    abstract fun getLastRecentQuery(): List<RecentQueryEntity>

    @Query("SELECT count(*) FROM recent_queries")
    abstract fun getRecentQueriesCount(): Int

    /**
     * ABORT makes an insert with a conflicting key throw instead of replacing the row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun addRecentQueries(query: RecentQueryEntity)

    @Delete
    abstract fun deleteRecentQuery(item: RecentQueryEntity)

    @Query(
        "DELETE FROM recent_queries WHERE recent_queries.id = (" +
                "SELECT MAX(recent_queries.id) FROM recent_queries" +
                ")"
    )
    abstract fun deleteLastRecentQuery()

    @Query(
        "SELECT * FROM recent_events " +
                "LIMIT " + SearchRecentDataSource.RECENT_EVENTS_LIMIT
    )
    abstract fun getAllRecentEvents(): List<RecentEventEntity>

    @Query(
        "SELECT * FROM recent_events " +
                "LIMIT " + SearchRecentDataSource.RECENT_EVENTS_LIMIT
    )
    abstract fun rxGetAllRecentEvents(): Observable<List<RecentEventEntity>>

    /**
     * With eventId as primary key, adding an event that is already stored throws under ABORT.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun addRecentEvent(event: RecentEventEntity)

    @Query("SELECT count(*) FROM recent_events")
    abstract fun getRecentEventsCount(): Int

    @Delete
    abstract fun deleteRecentEvent(item: RecentEventEntity)

    /**
     * Deletes every row whose timestamp equals the minimum, so rows sharing the oldest time are
     * all removed together.
     */
    @Query(
        "DELETE FROM recent_events WHERE recent_events.timeAddedMillis = (" +
                "SELECT MIN(recent_events.timeAddedMillis) FROM recent_events)"
    )
    abstract fun deleteLeastRecentEvent()
}
