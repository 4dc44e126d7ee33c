/*
 * Request body for balance versions; it carries only the base fields, and clientId and fsid may be
 * null.
 */
package com.meldalor.bonuses.impl.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class BalanceVersionRequest(clientId: Long?, fsid: String?, deviceInfo: IDeviceInfo) :
    BaseRequestBody(clientId, fsid, deviceInfo)
