/*
 * Gson model with result, request id, description and version strings, plus card limits read from
 * the JSON key item; it does not extend BaseResponse.
 */
package com.meldalor.paymentsettings.commons.network.query

import com.meldalor.paymentsettings.commons.network.query.dto.CardsInfoDTO
import com.google.gson.annotations.SerializedName

class CardsInfoResponse(
        val result: String,
        val requestId: String,
        val desc: String,
        val version: String,
        @SerializedName("item")
        val cardsInfo: CardsInfoDTO
)
