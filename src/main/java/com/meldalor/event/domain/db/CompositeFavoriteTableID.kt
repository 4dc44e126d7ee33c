/*
 * Four values together identify one favorite table; data class equality compares all four.
 */
package com.meldalor.event.domain.db

data class CompositeFavoriteTableID(
    val disciplineId: Int,
    val eventKindId: String,
    val tableId: String,
    val tabId: String,
)
