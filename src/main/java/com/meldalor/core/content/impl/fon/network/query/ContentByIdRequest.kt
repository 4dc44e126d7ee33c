/*
 * Request body asking for one content item by id, with the last known version and an optional
 * market scope.
 */
package com.meldalor.core.content.impl.fon.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class ContentByIdRequest(
    deviceInfo: IDeviceInfo,
    val id: String,
    val lastVersion: String,
    val scopeMarketId: String?
) : BaseRequestBody(deviceInfo)
