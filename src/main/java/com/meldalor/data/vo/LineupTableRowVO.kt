/*
 * A closed set of lineup table row kinds: a header, one quote with or without a title, or a titled
 * pair of quotes.
 */
package com.meldalor.data.vo

import java.io.Serializable

sealed class LineupTableRowVO : Serializable {

    class HeaderVO(val title: String) : LineupTableRowVO()

    class SingleQuoteVO(
        val quote: QuoteVO
    ) : LineupTableRowVO()

    class SingleQuoteWithHeaderVO(
        val title: String,
        val quote: QuoteVO
    ) : LineupTableRowVO()

    class DoubleQuoteVO(
        val title: String,
        val quote1: QuoteVO,
        val quote2: QuoteVO
    ) : LineupTableRowVO()
}
