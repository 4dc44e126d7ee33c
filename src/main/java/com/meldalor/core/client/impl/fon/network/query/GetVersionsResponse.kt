/*
 * Per-area version strings mapped from short JSON keys, such as "balance" onto balanceVersion;
 * each one is null when its key is absent.
 */
package com.meldalor.core.client.impl.fon.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.google.gson.annotations.SerializedName

class GetVersionsResponse(
    @SerializedName("balance") val balanceVersion: String?,
    @SerializedName("freebets") val freebetsVersion: String?,
    @SerializedName("loyaltyProgress") val loyaltyProgressVersion: String?,
    @SerializedName("profile") val profileVersion: String?,
    @SerializedName("bonusAccount") val bonusAccountVersion: String?,
    @SerializedName("inAppMessages") val inAppMessagesVersion: String?,
    @SerializedName("segments") val segmentVersion: String?,
    @SerializedName("bonuses") val bonusesVersion: String?
) : BaseResponse() {
    /**
     * The check is exact and case-sensitive, unlike the "success" responses, which ignore case.
     */
    override fun isSuccess() = result == "clientVersions"
}
