/*
 * Builds a serializable view of a line quote for one event. create copies the quote's fields and
 * derives the display name through createName. If no change markers are given, it sets NONE for
 * both the parameter and the value. isSaved and getCompositeQuoteID then read the stored state and
 * key fields.
 */
package com.meldalor.data.vo

import com.meldalor.betting.domain.data.QuoteState
import com.meldalor.core.ui.vo.Change
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.sdk.line.model.Quote

import java.io.Serializable
import java.util.regex.Matcher
import java.util.regex.Pattern

data class QuoteVO(
    val id: Int,
    val eventId: Int,
    val name: String,
    val value: Double,
    val param: String?,
    val paramValue: Int?,
    val flexParam: Boolean?,
    val isBlocked: Boolean,
    val quoteChangeVO: QuoteChangeVO,
    val quoteState: QuoteState
) : Serializable {

    companion object {

        /**
         * Captures the text before a trailing parenthesised part and drops any whitespace between
         * them.
         */
        private val regexPattern = Pattern.compile("(.*?)\\s*\\((.*?)\\)")

        fun create(
            eventId: Int,
            quote: Quote,
            quoteChangeVO: QuoteChangeVO? = null,
            subcategoryVO: SubcategoryVO,
            quoteState: QuoteState
        ): QuoteVO =
            QuoteVO(
                id = quote.id,
                eventId = eventId,
                name = createName(subcategoryVO, quote),
                value = quote.value,
                param = quote.param,
                paramValue = quote.paramValue,
                flexParam = quote.isFlexParam,
                isBlocked = quote.isBlocked,
                quoteChangeVO = quoteChangeVO?.let { it } ?: QuoteChangeVO(quote.id, Change.NONE, Change.NONE),
                quoteState = quoteState
            )

        private fun createName(subcategoryVO: SubcategoryVO, quote: Quote): String {
            // Subtitle quotes prefer the cart name and others prefer the plain name. Each falls
            // back to the other name, then to an empty string.
            var quoteName =
                if (quote.isSubtitle) quote.cartQuoteName ?: quote.name ?: ""
                else quote.name ?: quote.cartQuoteName ?: ""
            // Hand and total names such as "Over (2.5)" keep only "Over". A name that does not end
            // in a bracketed part stays unchanged. Main names are lowercased.
            if (subcategoryVO.isHand || subcategoryVO.isTotal) {
                val matcher: Matcher = regexPattern.matcher(quoteName)
                if (matcher.matches()) {
                    quoteName = matcher.group(1)
                }
            } else if (subcategoryVO.isMain) {
                quoteName = quoteName.lowercase()
            }
            return quoteName
        }
    }

    /**
     * A quote counts as saved when it is in the cart or selected.
     */
    val isSaved: Boolean
        get() = quoteState.isInCart || quoteState.isSelected

    fun getCompositeQuoteID(): CompositeQuoteID =
        CompositeQuoteID(eventId, id, paramValue, flexParam)
}
