/*
 * Gson maps advert consent flags and the receipts channel from JSON keys without the is prefix, so
 * renaming a property keeps the JSON format.
 */
package com.meldalor.core.profile.impl.fon.network.dto

import com.google.gson.annotations.SerializedName

/**
 * The receipts channel is a private nullable Int, readable only inside this class.
 */
data class MarketingSettingsDTO(
    @SerializedName(value = "emailAdvertAccepted")
    val isEmailAdvertAccepted: Boolean,
    @SerializedName(value = "smsAdvertAccepted")
    val isSmsAdvertAccepted: Boolean,
    @SerializedName(value = "pushAdvertAccepted")
    val isPushAdvertAccepted: Boolean,
    @SerializedName(value = "advertCallsProhibited")
    val isAdvertCallsProhibited: Boolean,
    @SerializedName(value = "receiptsPreferredChannel")
    private val _receiptsPreferredChannel: Int?
)
