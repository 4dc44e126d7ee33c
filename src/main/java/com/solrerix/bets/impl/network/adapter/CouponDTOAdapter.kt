/*
 * Deserializes one coupon JSON object in two passes. It first reads the raw "betTypeName" string
 * and maps it to a BetType. It then builds a fresh Gson that binds a CouponExtraFieldDTOAdapter to
 * that bet type and parses the whole object. A new Gson is needed per coupon because the
 * extra-field adapter holds that coupon's bet type.
 */
package com.solrerix.bets.impl.network.adapter

import com.solrerix.bets.api.domain.data.BetType
import com.solrerix.bets.impl.network.dto.CouponDTO
import com.solrerix.bets.impl.network.dto.CouponExtraFieldDTO
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

internal class CouponDTOAdapter : JsonDeserializer<CouponDTO?> {

  override fun deserialize(
    jsonElement: JsonElement?,
    type: Type?,
    jsonDeserializationContext: JsonDeserializationContext?,
  ): CouponDTO? {
    // A null element gives a null coupon, while a non-object element makes asJsonObject throw.
    val jsonObject: JsonObject = jsonElement?.asJsonObject ?: return null

    val betTypeName: String? = jsonObject.get("betTypeName")?.asString
    val betType: BetType? = BetType.fromJsonValue(betTypeName)

    // This Gson lacks CouponDTOAdapter, so CouponDTO is parsed reflectively here instead of
    // re-entering this method.
    return GsonBuilder()
      .registerTypeAdapter(
        CouponExtraFieldDTO::class.java,
        CouponExtraFieldDTOAdapter(betType = betType, betTypeName = betTypeName),
      )
      .create()
      .fromJson(jsonObject, CouponDTO::class.java)
  }
}
