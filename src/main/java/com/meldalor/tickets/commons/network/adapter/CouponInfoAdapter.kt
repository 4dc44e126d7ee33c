package com.meldalor.tickets.commons.network.adapter

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.meldalor.coupon.api.domain.data.CouponInfo
import java.lang.reflect.Type

/**
 * Reads the coupons of a ticket with a Gson of its own, so the adapter does not call itself.
 */
class CouponInfoAdapter : JsonDeserializer<CouponInfo> {

    private val gson = Gson()

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CouponInfo =
        gson.fromJson(json, CouponInfo::class.java)
}
