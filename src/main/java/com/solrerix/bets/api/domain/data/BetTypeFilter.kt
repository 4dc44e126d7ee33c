/*
 * Holds a bet type name and subtype id pair, both nullable, for filtering.
 */
package com.solrerix.bets.api.domain.data

data class BetTypeFilter(val betTypeName: String?, val betSubTypeId: String?)
