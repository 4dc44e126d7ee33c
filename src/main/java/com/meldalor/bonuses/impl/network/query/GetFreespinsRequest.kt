/*
 * Freespins request body that passes the shared fields to BaseRequestBody and adds a non-null
 * fromVersion string and an Int maxCount.
 */
package com.meldalor.bonuses.impl.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

internal class GetFreespinsRequest(
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    lang: String?,
    val fromVersion: String,
    val maxCount: Int
) : BaseRequestBody(clientId, fsid, deviceInfo, lang)
