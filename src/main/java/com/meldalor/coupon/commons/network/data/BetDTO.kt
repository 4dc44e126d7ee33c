/*
 * Models a bet pairing an event with a factor, filled by Gson, whose SerializedName annotations
 * map JSON keys onto private backing fields. Most public properties are getters that first call
 * assertNotRemoved and then return the backing field. That guard throws IllegalStateException once
 * the entity is marked removed. An event is removed when place is "none", and a factor is removed
 * when v is 0.0. Callers should therefore check isRemoved() before reading guarded properties,
 * because only the plain vals stay readable on removed entries.
 */
package com.meldalor.coupon.commons.network.data

import com.meldalor.core.sportbook.api.event.LineType
import com.google.gson.annotations.SerializedName

class BetDTO (
        val event: Event,
        val factor: Factor
) {

    /**
     * Only id, kind, isDontShowScore, isBetIncompatible and the four team names are plain
     * properties readable on a removed event; every other value goes through a guarded getter.
     */
    class Event(
            val id: Int,
            @SerializedName("rootId") private val _rootId: Int,
            @SerializedName("kindName") private val _kindName: String,
            val kind: Int?,
            @SerializedName("sportId") private val _disciplineId: Int,
            @SerializedName("competitionId") private val _tournamentId: Int,
            @SerializedName("startTime") private val _startTimestampSeconds: Double,
            private val timerSeconds: Int?,
            private val timerTimestampMsec: Long?,
            @SerializedName("timerDirection") private val _timerDirection: Int?,
            @SerializedName("willBeLive") private val _willBeLive: Boolean?,
            private val place: String,
            @SerializedName("dontShowScore") val isDontShowScore: Boolean,
            @SerializedName("score") private val _score: String?,
            @SerializedName("name") private val _name: String?,
            @SerializedName("rootName") private val _rootName: String?,
            @SerializedName("betIncompatible") val isBetIncompatible: Boolean,
            val team1: String,
            val team2: String,
            val rootTeam1: String,
            val rootTeam2: String
    ) {
        val rootId: Int
            get() {
                assertNotRemoved()
                return _rootId
            }

        val kindName: String
            get() {
                assertNotRemoved()
                return _kindName
            }

        val disciplineId: Int
            get() {
                assertNotRemoved()
                return _disciplineId
            }

        val tournamentId: Int
            get() {
                assertNotRemoved()
                return _tournamentId
            }

        val startTimestampSeconds: Double
            get() {
                assertNotRemoved()
                return _startTimestampSeconds
            }

        /**
         * Multiplies by a Long literal so the product is computed as Long rather than Int; for
         * example, 90 seconds yields 90000 milliseconds, and a null timer stays null.
         */
        val timerMillis: Long?
            get() {
                assertNotRemoved()
                return timerSeconds?.let { it * 1000L }
            }

        val timerTimestampMillis: Long?
            get() {
                assertNotRemoved()
                return timerTimestampMsec
            }

        val timerDirection: Int?
            get() {
                assertNotRemoved()
                return _timerDirection
            }

        val willBeLive: Boolean?
            get() {
                assertNotRemoved()
                return _willBeLive
            }

        /**
         * Derives the line type from the raw place string on every read; since the guard runs
         * first, the removal marker "none" is never passed to LineType.byPlace.
         */
        val lineType: LineType
            get() {
                assertNotRemoved()
                return LineType.byPlace(place)
            }

        val score: String?
            get() {
                assertNotRemoved()
                return _score
            }

        val name: String?
            get() {
                assertNotRemoved()
                return _name
            }

        val rootName: String?
            get() {
                assertNotRemoved()
                return _rootName
            }

        /**
         * Exact string comparison against place, and the single condition every guarded Event
         * getter depends on.
         */
        fun isRemoved(): Boolean {
            return place == "none" // mark for removal
        }

        /**
         * Runs at the start of each guarded getter, so reading data from a removed event fails
         * immediately instead of returning its fields.
         */
        private fun assertNotRemoved() {
            if (isRemoved()) {
                throw IllegalStateException("Calls to any methods other than getId() are disallowed for removed events")
            }
        }
    }

    /**
     * As with Event, id and the combo fields (combined, comboVariants, comboFactor1, comboFactor2)
     * stay readable after removal; the short JSON keys v, p, pt, lo and hi map to guarded getters,
     * with lo and hi exposed as lowParamValue and highParamValue.
     */
    class Factor(
            val id: Int,
            @SerializedName("v") private val _v: Double, // 0 when factor is removed
            @SerializedName("p") private val _p: Int?,
            @SerializedName("pt") private val _pt: String?,
            @SerializedName("lo") private val _lo: Int?,
            @SerializedName("hi") private val _hi: Int?,
            @SerializedName("flexParam") private val _flexParam: Boolean?,
            @SerializedName("buy") private val _isBuy: Boolean?,
            @SerializedName("blocked") private val _isBlocked: Boolean?,
            @SerializedName("couponFactorCaptionParametered") private val _couponFactorCaptionParametered: String,
            @SerializedName("couponChoiceCaptionParametered") private val _couponChoiceCaptionParametered: String,
            val combined: Boolean,
            val comboVariants: List<ComboVariantDTO>?,
            val comboFactor1: ComboFactorDTO?,
            val comboFactor2: ComboFactorDTO?
    ) {
        /**
         * Because removal is signalled by v equal to 0.0, this getter never returns 0.0: it either
         * returns a nonzero value or throws.
         */
        val v: Double
            get() {
                assertNotRemoved()
                return _v
            }

        val p: Int?
            get() {
                assertNotRemoved()
                return _p
            }

        val pt: String?
            get() {
                assertNotRemoved()
                return _pt
            }

        val lowParamValue: Int?
            get() {
                assertNotRemoved()
                return _lo
            }

        val highParamValue: Int?
            get() {
                assertNotRemoved()
                return _hi
            }

        val flexParam: Boolean?
            get() {
                assertNotRemoved()
                return _flexParam
            }

        val isBuy: Boolean?
            get() {
                assertNotRemoved()
                return _isBuy
            }

        val isBlocked: Boolean?
            get() {
                assertNotRemoved()
                return _isBlocked
            }

        val couponFactorCaptionParametered: String
            get() {
                assertNotRemoved()
                return _couponFactorCaptionParametered
            }

        val couponChoiceCaptionParametered: String
            get() {
                assertNotRemoved()
                return _couponChoiceCaptionParametered
            }

        /**
         * Exact floating-point comparison; for example, a factor deserialized with v 1.85 is live,
         * while one with v 0 is removed.
         */
        fun isRemoved(): Boolean {
            return _v == 0.0
        }

        /**
         * Same guard as in Event, giving factors the same read contract: check isRemoved() first,
         * or expect IllegalStateException.
         */
        private fun assertNotRemoved() {
            if (isRemoved()) {
                throw IllegalStateException("Calls to any methods other than getId() are disallowed for removed factors")
            }
        }
    }
}
