/*
 * Holds one coupon selection: the chosen quote and its event, pending updates (newQuoteValue,
 * newParamValue, newParam) and status flags. Computed getters read through to event and quote.
 * While confirmed is true, they prefer the pending values over the stored quote. The item is
 * cached under a key built from its event and quote ids.
 */
package com.meldalor.data.vo

import com.meldalor.core.ui.vo.Change
import com.meldalor.data.storage.contract.ICachable
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.Quote
import java.io.Serializable
import java.util.Locale

data class CouponItemVO(
    val quoteId: Int,
    val disciplineId: Int,
    val time: String,
    var available: Boolean = true,
    var blocked: Boolean = false,
    var event: Event,
    var quote: Quote,
    var timerVO: TimerVO?,
    var isStale: Boolean,
    var newQuoteValue: Double? = null,
    var newParamValue: Int? = null,
    var newParam: String? = null,
    var deleted: Boolean = false
) : Serializable, ICachable {

    data class ValueChange(
        val newQuoteValue: Double,
        val change: QuoteChangeVO
    ) : Serializable {
        companion object {
            fun getChange(newValue: Double, oldValue: Double) = when {
                newValue > oldValue -> Change.UP
                newValue < oldValue -> Change.DOWN
                else -> Change.NONE
            }
        }
    }

    /**
     * The initializer is never read, because the getter rebuilds the pair from event.score on
     * every call. It puts -1 for a missing side, so (2, null) becomes (2, -1), and it returns null
     * when the event has no score.
     */
    var score: Pair<Int, Int>? = Pair(-1, -1)
        get() = event.score?.let {
            Pair(it.first ?: -1, it.second ?: -1)
        }


    var confirmed: Boolean = true

    val id: Int
        get() = event.id

    val eventId: Int
        get() = event.id

    val parentId: Int
        get() = event.parentId

    /**
     * Null when there is no pending value or it equals the stored one. For example, stored 1.85
     * and pending 2.10 give ValueChange(2.10, UP), keyed by the event id.
     */
    val change: ValueChange?
        get() = newQuoteValue.takeIf { it != quoteValue }
            ?.let {
                val quoteChangeVO =
                    QuoteChangeVO(id, Change.NONE, ValueChange.getChange(it, quoteValue))
                ValueChange(it, quoteChangeVO)
            }

    val paramValue: Int?
        get() = quote.paramValue

    val param: String?
        get() = quote.param

    /**
     * When confirmed is false, the stored parameter is shown even if a newer one has arrived.
     */
    val actualParamValue: Int?
        get() = if (confirmed) newParamValue ?: paramValue else paramValue

    val actualParam: String?
        get() = if (confirmed) newParam ?: param else param

    val eventName: String
        get() = quote.getCartEventName(false) ?: ""

    val rawEventName: String
        get() = quote.cartEventNameParametered ?: ""

    val quoteName: String
        get() = quote.cartQuoteName

    val rawQuoteName: String
        get() = quote.cartQuoteNameParametered ?: ""

    val actualQuoteValue: Double
        get() = if (confirmed) newQuoteValue ?: quoteValue else quoteValue

    /**
     * Differs from canBet only in not requiring confirmed.
     */
    fun isOk() = available && !deleted && !blocked

    val canBet: Boolean
        get() = available && !blocked && !deleted && confirmed

    val quoteValue: Double
        get() = quote.value

    /**
     * A pending quote of exactly 0.0 counts as deleted even while the deleted flag is false.
     */
    val isDeleted: Boolean
        get() = (newQuoteValue == 0.0) || deleted

    val canBeDeleted: Boolean
        get() = true

    val canBeSelected: Boolean
        get() = !blocked && !deleted

    val canBeConfirmed: Boolean
        get() = available && !blocked

    /**
     * Locale.US fixes the decimal separator to a dot, so 1.5 becomes "1.50".
     */
    val quoteValueFormatted: String
        get() = String.format(Locale.US, "%.2f", quoteValue)

    val newQuoteValueFormatted: String?
        get() = newQuoteValue?.let {
            String.format(Locale.US, "%.2f", it)
        }

    val scoreFormatted: String?
        get() = score?.let {
            "${it.first}-${it.second}"
        }

    companion object {
        /**
         * Leaves time empty and the flags at their defaults, and derives the timer from the event.
         */
        fun fromQuote(quote: Quote, event: Event, isStale: Boolean): CouponItemVO =
            CouponItemVO(
                quoteId = quote.id,
                disciplineId = event.sportKind,
                time = "",
                event = event,
                quote = quote,
                timerVO = TimerVO.fromEvent(event),
                isStale = isStale
            )

    }

    /**
     * Combining both ids, as in "123-45", keeps the same quote id distinct across different
     * events.
     */
    override fun provideCompareField(): String {
        return "$eventId-$quoteId"
    }
}
