package com.meldalor.operations.api.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * [HistoryItemCasinoDetails] response
 *
 */
class HistoryCasinoItemDetailsResponse(
    @SerializedName("betId") val marker: String?,
    @SerializedName("viewURI") val url: String?
) : BaseResponse()
