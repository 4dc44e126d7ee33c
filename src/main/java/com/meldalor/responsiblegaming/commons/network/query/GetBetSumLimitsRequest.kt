/*
 * Fetch request for bet-sum limits, adding no fields beyond the base request body.
 */
package com.meldalor.responsiblegaming.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class GetBetSumLimitsRequest(clientId: Long, fsid: String?, deviceInfo: IDeviceInfo):
    BaseRequestBody(clientId, fsid, deviceInfo)
