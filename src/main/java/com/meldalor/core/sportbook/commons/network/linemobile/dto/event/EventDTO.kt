/*
 * Describes one event node as received, with its parent link, level, teams and display flags. Line
 * type, broadcast info and start times are derived from raw fields on each read, with nothing
 * stored. The start time arrives in seconds, and both time getters scale it by 1000 to
 * milliseconds before use.
 */
package com.meldalor.core.sportbook.commons.network.linemobile.dto.event

import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.TranslationInfo

class EventDTO(
    val id: Int,
    val parentId: Int?,
    val name: String,
    val sortOrder: String?,
    val level: Int,
    val num: Int?,
    val sportId: Int,
    val kind: Int?,
    val rootKind: Int?,
    val info: String?,
    val startTime: Long?, // in sec
    val place: String,
    val state: State?,
    val team1: String?,
    val team1Id: Int?,
    val team2: String?,
    val team2Id: Int?,
    val team1RegionId: Int?,
    val team2RegionId: Int?,
    val team1UseRegionFlag: Boolean?,
    val team2UseRegionFlag: Boolean?,
    val notMatch: Boolean,
    val statisticsType: String?,
    val willStartSoon: Boolean,
    val priority: Int?,
    val matchOfTheDay: Boolean,
    val specialTableId: Int?,
    val announced: Boolean,
    val tv: List<Int>?
) {

    class State(
        val willBeLive: Boolean,
        val inHotList: Boolean,
        val liveHalf: Boolean,
        val webOnly: Boolean
    )

    /**
     * This is nullable because the lookup by place may find no matching line type.
     */
    val lineType: LineType?
        get() = LineType.byPlaceOrNull(place)

    /**
     * Duplicate tv ids collapse into a set, and a missing tv list gives an empty set rather than
     * null.
     */
    val translationInfo: TranslationInfo
        get() = TranslationInfo(tv?.toSet() ?: emptySet())

    /**
     * The value is converted from seconds to milliseconds, for example 90 becomes 90000. A null
     * start time stays null.
     */
    val startTimeMillis: Long?
        get() = startTime?.times(1000L)

    /**
     * The start time is formatted in milliseconds with the factory's dateTimeWithoutYearVerbal
     * format. A null startTime gives an empty string, never null.
     */
    fun startTimeVerbal(dateFormatFactory: IDateFormatFactory): String {
        return startTime
            ?.let { dateFormatFactory.dateTimeWithoutYearVerbal.format(it.times(1000L)) }
            .orEmpty()
    }
}
