/*
 * Models a betting coupon that is written to and read from the server through Gson. A nested
 * Builder assembles or merges coupons, and a CouponItem describes each selected outcome. The raw
 * nullable fields are read through accessors that supply defaults (items, system, freeBetKind),
 * and the bet-type and combined-odds calculations rely on those defaults. The Builder adds a zero
 * stake and an empty bet list at build time, and merge keeps one coupon's settings while taking
 * updated outcome data from another.
 */
package com.meldalor.betting.api.network.data

import com.solrerix.core.common.annotation.Exclude
import com.solrerix.domain.bonuses.model.FreeBetKind
import com.meldalor.core.quotes.api.domain.BetChangeSettings
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.coupon.api.domain.data.CouponType
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

open class Coupon(
        @SerializedName("amount")
        val stake: Double?,
        val bonusBetId: String?,
        @SerializedName("bonusBetKind")
        val bonusBetTypeValue: String?,
        @SerializedName("bets")
        private val _items: List<CouponItem>?,
        val flexBet: String?,
        val flexParam: Boolean?,
        @SerializedName("system")
        val _system: Int?,
        val oneClick: Boolean?
) : Serializable {

    /**
     * Decoded from the raw bonusBetKind string on every read; null when that string is null.
     */
    val freeBetKind: FreeBetKind?
        get() = bonusBetTypeValue?.let { FreeBetKind.fromJsonValue(it) }

    val items
        get() = _items ?: emptyList()

    val system
        get() = _system ?: 0

    /**
     * The system count takes priority over the item count: system 3 with 5 items gives SYSTEM,
     * system 0 with 2 items gives EXPRESS, and 0 or 1 items give SINGLE.
     */
    fun getBetType(): CouponType = when {
        system != 0 -> CouponType.SYSTEM
        items.size > 1 -> CouponType.EXPRESS
        else -> CouponType.SINGLE
    }

    /**
     * Multiplies the item odds and treats a null value as 1.0, so values 1.5, null and 2.0 give
     * 3.0; a system coupon or a coupon with no items gives null.
     */
    fun getAggregateQuoteValue(): Double? = when (getBetType()) {
        CouponType.SYSTEM -> null
        else -> if (items.isNotEmpty()) items.fold(1.0) { acc, item -> acc * (item.value ?: 1.0) } else null
    }

    /**
     * The result keeps this coupon's settings and bet order, with each bet replaced by its match
     * from another where one exists.
     */
    fun mergeWith(another: Coupon): Coupon {
        return Builder().merge(this, another).build()
    }

    class Builder(
            private var stake: Double? = null,
            private var bonusBetId: String? = null,
            private var freeBetKind: FreeBetKind? = null,
            private var bets: List<CouponItem>? = null,
            private var flexBet: String? = null,
            private var flexParam: Boolean? = null,
            private var system: Int? = null,
            private var oneClick: Boolean? = null
    ) {
        /**
         * Ignores this builder's own state and returns a new builder seeded from the coupon's raw
         * fields, so nulls stay null until build applies its defaults.
         */
        fun clone(coupon: Coupon): Builder = Builder(
                coupon.stake,
                coupon.bonusBetId,
                coupon.freeBetKind,
                coupon._items,
                coupon.flexBet,
                coupon.flexParam,
                coupon._system
        )

        /**
         * Bets are matched on event id plus factor, and the first match in change wins. Change
         * bets with no match in base are dropped, and base bets with no match are kept unchanged.
         * A matched bet is rebuilt field by field from the change item.
         */
        fun merge(base: Coupon, change: Coupon): Builder {
            val updatedBets = base.items.map { oldBet ->
                val updatedBet: CouponItem? = change.items.firstOrNull {
                    oldBet.eventId == it.eventId && oldBet.factor == it.factor
                }?.let {
                    CouponItem(
                            it.rootId, it.eventId, it.factor,
                            it.value, it.paramValue, it.paramString,
                            it.hasFlexParam, it.lineType, it.score, it.source,
                            it.old
                    )
                }
                updatedBet ?: oldBet
            }
            return Builder().clone(base).items(updatedBets)
        }

        fun stake(stake: Double?) = apply { this.stake = stake }

        fun bonusBet(bonusBetId: String?, freeBetKind: FreeBetKind?) = apply {
            this.bonusBetId = bonusBetId
            this.freeBetKind = freeBetKind
        }

        /**
         * A null item clears the bet list, which build then turns into an empty list.
         */
        fun item(item: CouponItem?) = items(item?.let { listOf(item) })

        fun items(items: List<CouponItem>?) = apply { this.bets = items }

        /**
         * Null settings clear both flex fields; otherwise the change type's JSON value and the
         * hand/total flag are stored.
         */
        fun betChangeSettings(settings: BetChangeSettings?) = when {
            settings == null -> flexBet(null).flexParam(null)
            else -> flexBet(settings.applyChangesType.jsonValue).flexParam(settings.isApplyHandTotalChanges)
        }

        fun flexBet(flexBet: String?) = apply { this.flexBet = flexBet }

        fun flexParam(flexParam: Boolean?) = apply { this.flexParam = flexParam }

        fun system(system: Int?) = apply { this.system = system }

        fun oneClick(oneClick: Boolean?) = apply { this.oneClick = oneClick }

        /**
         * The zero stake is written back into this builder, so a later equals or hashCode sees 0.0
         * instead of null.
         */
        fun build(): Coupon {
            // Set default stake if bonus bet not present
            if (stake == null && bonusBetId == null) {
                stake = 0.0
            }

            // The free-bet kind is stored as its JSON value, which the coupon decodes again when
            // it is read.
            return Coupon(stake, bonusBetId, freeBetKind?.jsonValue, bets
                    ?: emptyList(), flexBet, flexParam, system
                    ?: 0, oneClick)
        }

        /**
         * Equality covers stake, bonus id, bets, flex settings, the one-click flag and the system
         * count; the free-bet kind is not compared.
         */
        override fun equals(another: Any?): Boolean {
            if (this === another) return true

            if (another == null || this::class.java != another::class.java) {
                return false
            }

            val betsParams = another as Builder
            if (stake != betsParams.stake) return false
            if (bonusBetId != betsParams.bonusBetId) return false
            if (bets != betsParams.bets) return false
            if (flexBet != betsParams.flexBet) return false
            if (flexParam != betsParams.flexParam) return false
            if (oneClick != betsParams.oneClick) return false
            if (system != betsParams.system) return false

            return true
        }

        /**
         * Uses the same fields as equals, so equal builders produce the same hash.
         */
        override fun hashCode(): Int {
            var result = stake?.hashCode() ?: 0
            result = 31 * result + (bonusBetId?.hashCode() ?: 0)
            result = 31 * result + (bets?.hashCode() ?: 0)
            result = 31 * result + (flexBet?.hashCode() ?: 0)
            result = 31 * result + (flexParam?.hashCode() ?: 0)
            result = 31 * result + (system?.hashCode() ?: 0)
            result = 31 * result + (oneClick?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Equality and hashing use only event id, factor, value, param value, line type and score.
     * Items that differ only in root id, param text, flex flag, source or the old flag count as
     * equal.
     */
    data class CouponItem(
            val rootId: Int,
            @SerializedName("event")
            val eventId: Int,
            val factor: Int,
            val value: Double?,
            @SerializedName("param")
            val paramValue: Int?,
            @SerializedName("paramText")
            val paramString: String?,
            @SerializedName("flexParam")
            val hasFlexParam: Boolean?,
            @Exclude
            val lineType: LineType?,
            val score: String?,
            @SerializedName("zone")
            val source: String,
            val old: Boolean = false
    ) : Serializable {
        val defaultValue
            get() = value ?: 0.0

        val defaultScore
            get() = score ?: "0"

        /**
         * Param values are in hundredths: 250 gives "2.5" and -150 gives "-1.5"; null stays null.
         */
        val param
            get() = paramValue?.let { (paramValue / 100.0).toString() }

        companion object {
            /**
             * A null score, or a pair with both sides null, gives "0". If one side is missing, the
             * other side is returned alone, so (3, null) gives "3". If both are present, (2, 1)
             * gives "2:1", formatted with Locale.US.
             */
            fun formatScore(score: Pair<Int?, Int?>?) = when {
                score == null -> "0"
                score.first == null || score.second == null -> when {
                    score.first != null -> score.first.toString()
                    score.second != null -> score.second.toString()
                    else -> "0"
                }
                else -> String.format(Locale.US, "%d%s%d", score.first, ":", score.second)
            }
        }

        override fun equals(another: Any?): Boolean {
            if (this === another) return true

            if (another == null || this::class.java != another::class.java) {
                return false
            }

            val item = another as CouponItem

            if (eventId != item.eventId) return false
            if (factor != item.factor) return false
            if (value != item.value) return false
            if (paramValue != item.paramValue) return false
            if (lineType != item.lineType) return false
            if (score != item.score) return false

            return true
        }

        override fun hashCode(): Int {
            var result = 0
            result = 31 * result + eventId
            result = 31 * result + factor
            result = 31 * result + (value?.hashCode() ?: 0)
            result = 31 * result + (paramValue?.hashCode() ?: 0)
            result = 31 * result + (lineType?.hashCode() ?: 0)
            result = 31 * result + (score?.hashCode() ?: 0)
            return result
        }
    }
}
