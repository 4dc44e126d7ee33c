/*
 * Request body naming one facility, with facilityId serialized as "id". Unlike the search bodies,
 * it requires a non-null clientId.
 */
package com.meldalor.payments.commons.network.request

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody
import com.google.gson.annotations.SerializedName

class FavouriteFacilityRequest (
        clientId: Long,
        fsid: String?,
        deviceInfo: IDeviceInfo,
        @SerializedName("id") val facilityId: String
) : BaseRequestBody(clientId, fsid, deviceInfo)
