/*
 * Sends a full list of availability periods as PeriodDTO, the same type that the get response
 * parses.
 */
package com.meldalor.core.client.impl.fon.network.query

import com.meldalor.core.client.impl.fon.network.dto.PeriodDTO
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

internal class SetAvailabilityPeriodsRequest(
    clientId: Long,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    val periods: List<PeriodDTO>
) : BaseRequestBody(
    clientId,
    fsid,
    deviceInfo
)
