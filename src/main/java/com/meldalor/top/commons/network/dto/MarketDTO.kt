/*
 * Holds a market's identifiers, sort order and caption, plus nullable header and row lists.
 */
package com.meldalor.top.commons.network.dto

data class MarketDTO(
    val marketId: Int,
    val ident: String, // Системное наименование рынка
    val sortOrder: Int,
    val caption: String,
    val commonHeaders: List<CellsMetaDTO>?,
    val rows: List<CellsMetaDTO>?
)
