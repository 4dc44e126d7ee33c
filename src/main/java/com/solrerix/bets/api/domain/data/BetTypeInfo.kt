/*
 * Describes one bet type with its caption, filter visibility and optional sort order.
 */
package com.solrerix.bets.api.domain.data

data class BetTypeInfo(
    val betType: BetType,
    val betTypeName: String?,
    val betSubTypeId: String?,
    val betTypeCaption: String?,
    val showInFilter: Boolean,
    val sortOrder: Int?
)
