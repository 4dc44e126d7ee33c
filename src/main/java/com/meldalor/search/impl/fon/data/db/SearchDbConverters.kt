/*
 * Converts LineType to and from its enum ordinal, with -1 for null, so stored rows depend on
 * LineType's declaration order.
 */
package com.meldalor.search.impl.fon.data.db

import androidx.room.TypeConverter
import com.meldalor.core.sportbook.api.event.LineType

internal class SearchDbConverters {
    @TypeConverter
    fun fromLineType(lineType: LineType?): Int {
        return lineType?.ordinal ?: -1
    }

    @TypeConverter
    fun intToLineType(ordinal: Int?): LineType? {
        return if (ordinal?.takeIf { it >= 0 } == null) {
            null
        } else {
            LineType.entries[ordinal]
        }
    }
}
