/*
 * Holds one quote, with its factorId, numeric value, blocked flag and several nullable
 * display-name strings.
 */
package com.meldalor.line.commons.network.datasource.dto

/**
 * Being a plain class rather than a data class, equals and hashCode compare references, not field
 * values.
 */
class QuoteDTO(
    val factorId: Int,
    val name: String?,
    val subtitle: Boolean,
    val value: Double,
    val blocked: Boolean,
    val cartQuoteName: String?,
    val cartQuoteNameUf: String?,
    val cartEventName: String?,
    val cartEventNameUf: String?,
    val cartEventNameParametered: String?,
    val cartQuoteNameParametered: String?,
    val p: String?,
    val pValue: Int?,
    val lo: Int?,
    val hi: Int?,
    val flexParam: Boolean
)
