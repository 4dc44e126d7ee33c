/*
 * Pairs a num with a name; equality compares references, not fields.
 */
package com.meldalor.line.commons.network.datasource.dto

class TournamentMarketDTO(
    val num: Int,
    val name: String
)
