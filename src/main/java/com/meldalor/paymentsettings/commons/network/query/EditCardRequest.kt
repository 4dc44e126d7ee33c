/*
 * Request body that sends a card's edited fields on top of the base client id, fsid and device
 * info.
 */
package com.meldalor.paymentsettings.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody
import com.google.gson.annotations.SerializedName

class EditCardRequest(
        clientId: Long?,
        fsid: String?,
        deviceInfo: IDeviceInfo,
        @SerializedName("nameOnCard")
        val cardholderName: String,
        @SerializedName("humanReadableName")
        val cardName: String,
        @SerializedName("cardMonth")
        val cardMonth: String,
        @SerializedName("cardYear")
        val cardYear: String,
        @SerializedName("favorite")
        val isFavorite: Boolean
) : BaseRequestBody(clientId, fsid, deviceInfo)
