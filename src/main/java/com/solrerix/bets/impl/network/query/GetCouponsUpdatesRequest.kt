/*
 * Request body for coupon updates, carrying both cursors, lastMaxLoadedVersion and lastSequenceId,
 * plus a nullable bet type name, subtype and filter list; unlike GetBetTypesRequest, it passes no
 * lang to BaseRequestBody.
 */
package com.solrerix.bets.impl.network.query

import com.solrerix.bets.api.domain.data.BetTypeFilter
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

internal class GetCouponsUpdatesRequest(
    clientId: Long,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    val deviceId: String,
    val lastMaxLoadedVersion: String,
    val lastSequenceId: String,
    val betTypeName: String?,
    val betSubTypeId: String?,
    val betTypesFilter: List<BetTypeFilter>?
) : BaseRequestBody(clientId, fsid, deviceInfo)
