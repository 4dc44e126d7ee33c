/*
 * Data class key: two IDs are equal only when all four fields match.
 */
package com.meldalor.event.api.domain.db

data class CompositeFavoriteTableID(
    val disciplineId: Int,
    val eventKindId: String,
    val tableId: String,
    val tabId: String
)
