/*
 * Room database holding the event subscription table. It registers EventSubscriptionConverter so
 * the two enum columns are stored as ordinals.
 */
package com.meldalor.subscription.commons.domain.db.event

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [
        EventSubscriptionEntity::class
    ],
    version = 2,
    exportSchema = false
)
@TypeConverters(EventSubscriptionConverter::class)
abstract class EventSubscriptionDb : RoomDatabase() {

    abstract fun eventSubscriptionDao(): EventSubscriptionDao

    companion object {
        const val DB_NAME = "event_subscription_db"
    }
}
