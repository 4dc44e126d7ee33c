/*
 * Holds an id and version, with bet type details under the JSON key "object".
 */
package com.solrerix.bets.impl.network.dto

import com.google.gson.annotations.SerializedName

data class BetTypeInfoDTO(
  val id: String,
  val version: String,
  @SerializedName("object")
  val embeddedObject: BetTypeInfoObjectDTO,
)
