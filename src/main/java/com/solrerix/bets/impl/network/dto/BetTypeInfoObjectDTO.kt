/*
 * Carries optional bet type details, and every field is nullable, so absent keys stay null.
 */
package com.solrerix.bets.impl.network.dto

data class BetTypeInfoObjectDTO(
  val scopeMarket: String?,
  val betTypeName: String?,
  val betSubType: String?,
  val caption: String?,
  val showInFilter: Boolean?,
  val sortOrder: Double?,
)
