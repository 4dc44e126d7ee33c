package com.meldalor.core.sportbook.api.quote

/**
 * A data holder with basic information about quote
 */
interface QuoteValuesBasicInfo {
    /**
     * Null paramValue means the quote has no parameter; otherwise it is an integer form.
     */
    val quoteId: Int
    val paramValue: Int?
    val value: Double
}
