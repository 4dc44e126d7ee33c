/*
 * Room converters that store both enums as their ordinal Int. Reordering enum constants changes
 * what stored rows mean, and an unknown stored value makes first throw NoSuchElementException.
 */
package com.meldalor.subscription.commons.domain.db.event

import androidx.room.TypeConverter
import com.meldalor.core.api.data.EventSubscriptionType
import com.meldalor.core.sportbook.api.event.LineType

class EventSubscriptionConverter {
    @TypeConverter
    fun subTypeToInt(value: EventSubscriptionType) = value.ordinal

    @TypeConverter
    fun intToSubType(value: Int) = EventSubscriptionType.values().first { it.ordinal == value }

    @TypeConverter
    fun lineTypeToInt(value: LineType) = value.ordinal

    @TypeConverter
    fun intToLineType(value: Int) = LineType.values().first { it.ordinal == value }
}
