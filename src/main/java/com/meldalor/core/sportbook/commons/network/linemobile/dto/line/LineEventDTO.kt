/*
 * Holds one sportsbook event as Gson deserializes it, and exposes its raw backing fields through
 * computed getters that normalize them. The getters turn second-based timestamps into
 * milliseconds, replace null collections with empty ones, choose between two start-timestamp
 * fields and parse the score text into a pair of integers. Comment text is wrapped in extractor
 * objects, and overtime comments come from the live info's current and previous extra events.
 * Events compare by their sortOrder string, while the nested SortOrder compares several keys in
 * turn.
 */
package com.meldalor.core.sportbook.commons.network.linemobile.dto.line

import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.sportbook.api.event.EventCommentExtractor
import com.meldalor.core.sportbook.api.event.ExtraEventCommentExtractor
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.TranslationInfo
import com.meldalor.core.sportbook.api.subcategory.network.dto.SubcategoryDTO
import com.meldalor.core.sportbook.commons.network.linemobile.dto.ExtraEventDTO
import com.meldalor.core.sportbook.commons.network.linemobile.dto.ScoreDTO
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LineEventDTO(
    val id: Int,
    val timer: String?,
    var timerSeconds: Int?,
    val timerDirection: Int?,
    private val timerTimestamp: Long?,
    @SerializedName("score") private val _score: String?,
    val ds1: String?,
    val ds2: String?,
    @get:JvmName("isDontShowScore")
    @SerializedName("dontShowScore") val isDontShowScore: Boolean,
    @get:JvmName("isNotMatch")
    @SerializedName("notMatch") val isNotMatch: Boolean,
    @SerializedName("scoreComment") private val _comment: String?,
    val info: String?,
    val team1: String?,
    val team2: String?,
    val team1Id: Int?,
    val team2Id: Int?,
    val team1RegionId: Int?,
    val team2RegionId: Int?,
    val team1UseRegionFlag: Boolean?,
    val team2UseRegionFlag: Boolean?,
    val name: String,
    val namePrefix: String?,
    val sportName: String,
    val sportId: Int,
    val date: String?,
    val startTime: String?,
    @SerializedName("startTimestamp") private val _startTimestamp: Long?,
    val startTimeTimestamp: Long?,
    val time: Long,
    val parentId: Int,
    @SerializedName("rootParentId") private val _rootParentId: Int,
    val parent: LineEventDTO?,
    @SerializedName("sportKind") private val _sportKind: Int,
    val kind: Int?,
    val skName: String,
    val skId: Int,
    val number: String?,
    val regionId: Int?,
    val sportSortOrder: Int,
    @SerializedName("skSortOrder") val sportKindSortOrder: Int,
    @get:JvmName("isBlocked")
    @SerializedName("blocked") val isBlocked: Boolean,
    @get:JvmName("isTranslation")
    @SerializedName("translation") val isTranslation: Boolean,
    @get:JvmName("isLine")
    @SerializedName("line") val isLine: Boolean,
    @get:JvmName("isLive")
    @SerializedName("live") val isLive: Boolean,
    val translationProviders: Set<Int>?,
    val state: Int?,
    val extScores: List<String>,
    val goals: List<Goal>,
    @SerializedName("subcategories") private val _subcategories: List<SubcategoryDTO>?,
    val sortOrder: String?,
    val segmentSortOrder: String?,
    val liveEventInfo: LiveEventInfoDTO?,
    val jsSportSortOrder: String?,
    private var place: String?,
    val priority: Int,
    @get:JvmName("isAnnounced")
    @SerializedName("announcement") val isAnnounced: Boolean,
    @get:JvmName("isFinished")
    @SerializedName("finished") val isFinished: Boolean,
    val allFactorsCount: Int?,
    @get:JvmName("isMatchOfTheDay")
    @SerializedName("matchOfTheDay") val isMatchOfTheDay: Boolean,
    @get:JvmName("isWillBeLive")
    @SerializedName("willBeLive") val isWillBeLive: Boolean,
    val statisticsType: String?
) : Serializable, Comparable<LineEventDTO?> {
    companion object {
        const val DEFAULT_SCORE = "0"
        const val SCORE_DELIMETER = ":"
    }

    class Goal(val number: Int, val minute: Int, val team: Int) : Serializable

    // Orders by segment, start time, num, sport kind, tournament, then event order; each key is
    // compared only when both sides have it, so a null on either side skips that key instead of
    // ranking it.
    class SortOrder(
        val eventSortOrder: String?,
        val tournamentSortOrder: String?,
        val sportKindSortOrder: String?,
        val segmentSortOrder: String?,
        val num: Int?,
        val startTime: Long?
    ) : Serializable, Comparable<SortOrder> {

        override fun compareTo(other: SortOrder): Int {
            var result = 0
            if (this.segmentSortOrder != null && other.segmentSortOrder != null) {
                result = this.segmentSortOrder.compareTo(other.segmentSortOrder)
                if (result != 0) {
                    return result
                }
            }
            if (this.startTime != null && other.startTime != null) {
                result = this.startTime.compareTo(other.startTime)
                if (result != 0) {
                    return result
                }
            }
            if (this.num != null && other.num != null) {
                result = num.compareTo(other.num)
                if (result != 0) {
                    return result
                }
            }
            if (this.sportKindSortOrder != null && other.sportKindSortOrder != null) {
                result = this.sportKindSortOrder.compareTo(other.sportKindSortOrder)
                if (result != 0) {
                    return result
                }
            }

            if (this.tournamentSortOrder != null && other.tournamentSortOrder != null) {
                result = this.tournamentSortOrder.compareTo(other.tournamentSortOrder)
                if (result != 0) {
                    return result
                }
            }
            // The last key's result is returned even when zero; if every key was skipped or equal,
            // the result stays 0.
            if (this.eventSortOrder != null && other.eventSortOrder != null) {
                result = this.eventSortOrder.compareTo(other.eventSortOrder)
            }
            return result
        }
    }

    // Null providers become an empty set, and a new TranslationInfo is built on each access.
    val translationInfo: TranslationInfo
        get() = TranslationInfo(translationProviders ?: emptySet())

    // The server timestamp is in seconds, e.g. 90 becomes 90000.
    val timerTimestampMillis: Long?
        get() = timerTimestamp?.let { it * 1000 }

    // Every dash is replaced, so "2-1" becomes "2:1".
    val scoreFormatted: String?
        get() = _score?.replace("-", SCORE_DELIMETER)

    val score: Pair<Int, Int?>?
        get() {
            val scoreFormatted = scoreFormatted ?: return null
            // "2:1" yields (2, 1), "3" yields (3, null), and parts after the second are ignored;
            // toInt throws NumberFormatException on any non-numeric part.
            val scores = scoreFormatted.split(SCORE_DELIMETER)
            return when {
                scores.isEmpty() -> null
                scores.size == 1 -> Pair(scores[0].toInt(), null)
                else -> Pair(scores[0].toInt(), scores[1].toInt())
            }
        }

    // Each access builds a new extractor from the score comment and info text.
    val commentExtractor: EventCommentExtractor
        get() = EventCommentExtractor(_comment, info)

    val extraEventCommentExtractor: ExtraEventCommentExtractor
        get() = ExtraEventCommentExtractor(this.liveEventInfo?.extraEvent?.score?.comment)

    val overtimeEventCommentsExtractor: List<ExtraEventCommentExtractor>
        get() {
            // With no current extra event there are no overtime comments, even if previous extra
            // events exist.
            val extraEvent = this.liveEventInfo?.extraEvent ?: return emptyList()
            // Previous events come first and the current one last, so the result keeps that order;
            // only events of the overtime kind survive the filter.
            return (this.liveEventInfo.prevExtraEvents?.plus(extraEvent) ?: listOf(extraEvent))
                .filter { it.kindId == ExtraEventDTO.ExtraEventType.OVERTIME.kindId }
                .map { ExtraEventCommentExtractor(it.score?.comment) }
        }

    // startTimeTimestamp takes precedence over the serialized startTimestamp field.
    val startTimestamp: Long?
        get() = startTimeTimestamp ?: _startTimestamp

    val startTimestampMillis: Long?
        get() = startTimestamp?.let { it * 1000 }

    // Zero means unset, so _sportKind 0 with skId 12 gives 12.
    val sportKind: Int
        get() = if (_sportKind == 0) skId else _sportKind

    val subcategories: List<SubcategoryDTO>
        get() = _subcategories ?: emptyList()

    // "none" is stored as the place when no line type is set
    var lineType: LineType?
        get() {
            // Copied to a local so that the null check can smart-cast the mutable property.
            val place = place
            // The match is case-insensitive, so "NONE" also reads as no line type; any other value
            // is resolved by LineType.byPlace.
            return if (place == null || place.equals("none", ignoreCase = true)) {
                null
            } else LineType.byPlace(place)
        }
        set(value) {
            place = value?.place ?: "none"
        }

    // Gives an empty string when there is no start timestamp; otherwise the seconds are scaled to
    // milliseconds and formatted with the factory's verbal format without the year.
    fun startTimeVerbal(dateFormatFactory: IDateFormatFactory) =
        startTimestamp?.let {
            dateFormatFactory.dateTimeWithoutYearVerbal.format(it * 1000)
        } ?: ""

    // A null other ranks this event after it. When either sortOrder is null or empty, the two
    // events count as equal; otherwise the strings compare lexicographically, so "10" sorts before
    // "9".
    override fun compareTo(other: LineEventDTO?): Int {
        if (other == null) return 1
        return if (sortOrder == null || sortOrder.isEmpty() || other.sortOrder == null || other.sortOrder.isEmpty()) {
            0
        } else {
            sortOrder.compareTo(other.sortOrder)
        }
    }

}
