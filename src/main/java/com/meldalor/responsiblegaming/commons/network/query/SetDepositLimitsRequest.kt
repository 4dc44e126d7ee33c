/*
 * Request body that submits new deposit limits, adding a list of kind and amount pairs to the base
 * client, fsid and device fields.
 */
package com.meldalor.responsiblegaming.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody
import com.meldalor.responsiblegaming.commons.network.dto.DepositLimitShortDTO

class SetDepositLimitsRequest(
        clientId: Long,
        fsid: String?,
        deviceInfo: IDeviceInfo,
        val limits: List<DepositLimitShortDTO>
): BaseRequestBody(clientId, fsid, deviceInfo)
