/*
 * Picks the concrete CouponExtraFieldDTO subtype for a coupon's "extra" object from the bet type
 * given at construction, not from the extra JSON itself. Known types go back to the Gson context
 * for field-by-field parsing, and any other value yields a CouponUnknownDTO holding the raw name.
 * Each instance belongs to one coupon.
 */
package com.solrerix.bets.impl.network.adapter

import com.solrerix.bets.api.domain.data.BetType
import com.solrerix.bets.impl.network.dto.CouponExtraFieldDTO
import com.solrerix.bets.impl.network.dto.CouponLotteryDTO
import com.solrerix.bets.impl.network.dto.CouponNativeCasinoDTO
import com.solrerix.bets.impl.network.dto.CouponQuickGameDTO
import com.solrerix.bets.impl.network.dto.CouponSportDTO
import com.solrerix.bets.impl.network.dto.CouponUnknownDTO
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

internal class CouponExtraFieldDTOAdapter(
  private val betType: BetType?,
  private val betTypeName: String?,
) : JsonDeserializer<CouponExtraFieldDTO?> {

  override fun deserialize(
    jsonElement: JsonElement?,
    type: Type?,
    jsonDeserializationContext: JsonDeserializationContext?,
  ): CouponExtraFieldDTO? {
    val jsonObject: JsonObject? = jsonElement?.asJsonObject

    // For example, LOTTERY maps to CouponLotteryDTO, while a null betType (an unrecognised name)
    // falls to else.
    val clazz: Class<out CouponExtraFieldDTO>? = when (betType) {
      BetType.SPORT -> CouponSportDTO::class.java
      BetType.NATIVE_CASINO -> CouponNativeCasinoDTO::class.java
      BetType.QUICK_GAME -> CouponQuickGameDTO::class.java
      BetType.LOTTERY -> CouponLotteryDTO::class.java
      else -> null
    }

    return if (clazz == null) {
      // The extra JSON is discarded here, and only the raw name is kept.
      CouponUnknownDTO(betTypeName)
    } else {
      // With no context the result is null.
      jsonDeserializationContext?.deserialize(jsonObject, clazz)
    }
  }
}
