/*
 * Room access to event_subscription rows: upsert one subscription, delete several at once, and
 * read all rows or their count, either as an Observable or as one direct call.
 */
package com.meldalor.subscription.domain.db.event

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import io.reactivex.Observable

@Dao
abstract class EventSubscriptionDao {

    /**
     * REPLACE overwrites any row with the same eventId, so inserting an event again with another
     * subscriptionType changes it.
     */
    @Insert(onConflict = REPLACE)
    abstract fun addOrUpdateEventSubscription(item: EventSubscriptionEntity)

    /**
     * Rows are matched by eventId. The result is the number of rows actually deleted, which is 0
     * when none match.
     */
    @Delete
    abstract fun removeEventSubscription(item: List<EventSubscriptionEntity>): Int

    @Query("SELECT * FROM event_subscription")
    abstract fun rxAllEventSubscriptions(): Observable<List<EventSubscriptionEntity>>

    @Query("SELECT COUNT(*) FROM event_subscription")
    abstract fun rxAllEventSubscriptionsCount(): Observable<Int>

    /**
     * Runs on the caller's thread and returns the count once, unlike the Observable version above.
     */
    @Query("SELECT COUNT(*) FROM event_subscription")
    abstract fun allEventSubscriptionsCount(): Int
}
