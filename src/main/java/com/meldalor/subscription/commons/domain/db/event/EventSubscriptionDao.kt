/*
 * Room access to the event subscription table. Counts come both as a blocking Int and as an
 * Observable that Room re-emits on table changes. Inserts replace rows with the same eventId.
 * Delete matches rows by eventId and returns how many were removed, zero if none matched.
 */
package com.meldalor.subscription.commons.domain.db.event

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Observable

@Dao
abstract class EventSubscriptionDao {

    @Query("SELECT count(*) FROM eventSubscriptionEntity")
    abstract fun allEventSubscriptionsCount(): Int

    @Query("SELECT * FROM eventSubscriptionEntity")
    abstract fun rxAllEventSubscriptions(): Observable<List<EventSubscriptionEntity>>

    @Query("SELECT count(*) FROM eventSubscriptionEntity")
    abstract fun rxAllEventSubscriptionsCount(): Observable<Int>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addOrUpdateEventSubscription(item: EventSubscriptionEntity)

    @Delete
    abstract fun removeEventSubscription(item: List<EventSubscriptionEntity>): Int
}
