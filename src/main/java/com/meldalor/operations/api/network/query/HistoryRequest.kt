package com.meldalor.operations.api.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

/**
 * @param [maxCount] How many items will be returned
 * @param [saldoId] If null get most actual sessions
 * @param [transId] If null get most actual transactions
 */
class HistoryRequest(
    clientId: Long, fsid: String, deviceInfo: IDeviceInfo,
    private val maxCount: Int,
    private val saldoId: Long?,
    private val transId: Long?
) : BaseRequestBody(clientId, fsid, deviceInfo)
