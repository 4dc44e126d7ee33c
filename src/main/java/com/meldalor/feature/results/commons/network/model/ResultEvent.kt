/*
 * Gson model of one event with derived views: a numeric id, a start time in milliseconds, parsed
 * scores, a status enum and the non-empty comments. Scores are parsed from the raw score text on
 * every access, and isActive combines the mapped status with the start time.
 */
package com.meldalor.feature.results.commons.network.model

import android.text.TextUtils
import android.util.SparseArray

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

open class ResultEvent(
    @SerializedName("id") val _id: String,
    val name: String,
    @SerializedName("startTime") val startTimeSeconds: Long,
    val score: String,
    @SerializedName("status") val statusCode: Int,
    val comment1: String,
    val comment2: String,
    val comment3: String,
    val goalOrder: String
) : Serializable {

    companion object {
        private const val PATTERN_SCORE = "(\\d++)[:-](\\d++)"

        /** Only sub-scores wrapped in brackets are valid. */
        private const val PATTERN_SUB_SCORE = "\\(\\s?(?:\\*?+\\d+\\*?-\\*?+\\d+\\*?\\s?)+\\)"
        private val DAY_MILLIS = TimeUnit.HOURS.toMillis(24)
    }

    val id: Long get() = _id.toLong()

    val startTimeMillis: Long get() = startTimeSeconds * 1000

    /** The first score found in [score], or null if there is none. */
    val primaryScore: Pair<Int, Int>? get() = scores.firstOrNull()

    /** @return the first bracketed sub-score like "(3-2)" or an empty string */
    val subScore: String
        get() {
            val result = PATTERN_SUB_SCORE.toRegex().find(score)
            return result?.value ?: ""
        }

    val status: Status get() = Status.getByCode(statusCode)

    /**
     * Keeps comment1 to comment3 in order and skips null or empty ones, so the list has zero to
     * three items.
     */
    val comments: List<String>
        get() {
            val result = ArrayList<String>()

            if (!TextUtils.isEmpty(comment1)) {
                result.add(comment1)
            }
            if (!TextUtils.isEmpty(comment2)) {
                result.add(comment2)
            }
            if (!TextUtils.isEmpty(comment3)) {
                result.add(comment3)
            }

            return result
        }

    /**
     * Collects every digit pair written as "a:b" or "a-b", in order. For "2:1 (1-0)" this gives
     * [(2,1),(1,0)], so primaryScore is (2,1) and subScore is "(1-0)".
     */
    private val scores: List<Pair<Int, Int>>
        get() {
            if (TextUtils.isEmpty(this.score)) {
                return emptyList()
            }

            val scores = ArrayList<Pair<Int, Int>>()

            val matcher = Pattern.compile(PATTERN_SCORE).matcher(score)
            while (matcher.find()) {
                if (matcher.groupCount() == 2) {
                    scores.add(Pair(matcher.group(1).toInt(), matcher.group(2).toInt()))
                }
            }

            return scores
        }

    /**
     * The event must be LIVE and must have started less than 24 hours ago. A start of 1000 s gives
     * 1,000,000 ms, so at 87,400,000 ms the gap equals DAY_MILLIS and the result is false. A start
     * in the future gives a negative gap, which counts as active.
     */
    fun isActive(currentTimeMillis: Long): Boolean {
        return status == Status.LIVE && (currentTimeMillis - startTimeMillis) < DAY_MILLIS
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check means an ExtendedResultEvent never equals a plain ResultEvent with
        // the same id.
        if (other == null || javaClass != other.javaClass) return false

        val that = other as ResultEvent
        return _id == that._id
    }

    override fun hashCode(): Int = _id.hashCode()

    enum class Status {
        PENDING,
        LIVE,
        FINISHED,
        CANCELLED,
        ABANDONED,
        UNKNOWN;

        companion object {
            /**
             * Several raw codes map to one status. Any code not put here, including negative ones,
             * falls back to UNKNOWN through the null result of get.
             */
            private val statuses = SparseArray<Status>()

            init {
                statuses.put(0, PENDING)
                statuses.put(1, PENDING)
                statuses.put(8, PENDING)
                statuses.put(2, LIVE)
                statuses.put(7, LIVE)
                statuses.put(3, FINISHED)
                statuses.put(4, CANCELLED)
                statuses.put(9, ABANDONED)
            }

            fun getByCode(statusCode: Int): Status {
                return statuses.get(statusCode) ?: UNKNOWN
            }
        }
    }
}
