/*
 * Request body for the lobby-URL call. It adds the product id to the client id, fsid and device
 * info passed to BaseRequestBody.
 */
package com.meldalor.feature.quickgames.impl.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

internal class GetLobbyUrlRequest(
    val productId: String,
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo
): BaseRequestBody(clientId, fsid, deviceInfo)
