/*
 * Room type converters that store EventSubscriptionType and LineType values as their enum ordinals
 * and turn stored integers back into constants.
 */
package com.meldalor.subscription.domain.db.event

import androidx.room.TypeConverter
import com.meldalor.sdk.line.model.LineType
import com.meldalor.subscription.domain.model.EventSubscriptionType

class EventSubscriptionConverter {
    @TypeConverter
    fun subTypeToInt(value: EventSubscriptionType) = value.ordinal

    /**
     * A stored number with no matching ordinal makes first throw NoSuchElementException.
     * Reordering the enum's constants changes what existing rows decode to: 1 is EVENT_PROCESS in
     * the current order.
     */
    @TypeConverter
    fun intToSubType(value: Int) = EventSubscriptionType.values().first { it.ordinal == value }

    @TypeConverter
    fun lineTypeToInt(value: LineType) = value.ordinal

    /**
     * LineType uses the same ordinal lookup.
     */
    @TypeConverter
    fun intToLineType(value: Int) = LineType.values().first { it.ordinal == value }
}
