/*
 * Carries one market's num, name, type and a nullable list of quotes.
 */
package com.meldalor.line.commons.network.datasource.dto

class EventMarketDTO(
    val num: Int,
    val name: String,
    val type: Int,
    val quotes: List<QuoteDTO>?
)
