/*
 * Request body for the product-URL call, built the same way as the lobby request: the product id
 * plus the values passed to BaseRequestBody.
 */
package com.meldalor.feature.quickgames.impl.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

internal class GetQuickGameProductUrlRequest(
    val productId: String,
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo
): BaseRequestBody(clientId, fsid, deviceInfo)
