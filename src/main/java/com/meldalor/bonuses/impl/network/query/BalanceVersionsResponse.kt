/*
 * Response with version strings for balance, freebets and bonuses, read from the JSON keys given
 * in SerializedName; bonuses may be null.
 */
package com.meldalor.bonuses.impl.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.google.gson.annotations.SerializedName

class BalanceVersionsResponse(
    @SerializedName("balance")
    val balanceVersion: String,
    @SerializedName("freebets")
    val freebetsVersion: String,
    @SerializedName("bonuses")
    val bonusesVersion: String?
) : BaseResponse()
