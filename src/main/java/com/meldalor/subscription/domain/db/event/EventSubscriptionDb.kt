/*
 * Room database at schema version 1 for the event subscription table. It registers the enum
 * converters so the subscriptionType and lineType columns are stored as integers.
 */
package com.meldalor.subscription.domain.db.event

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [EventSubscriptionEntity::class], version = 1, exportSchema = false)
@TypeConverters(EventSubscriptionConverter::class)
abstract class EventSubscriptionDb : RoomDatabase() {

    abstract fun eventSubscriptionDao(): EventSubscriptionDao

    companion object {
        const val DB_NAME = "event_subscription_db"
    }
}
