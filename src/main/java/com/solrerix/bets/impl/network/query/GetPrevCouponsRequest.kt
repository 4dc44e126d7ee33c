/*
 * Request body for previous coupons, keyed by lastSequenceId alone: unlike
 * GetCouponsUpdatesRequest it has no lastMaxLoadedVersion, but it takes the same nullable bet type
 * filters.
 */
package com.solrerix.bets.impl.network.query

import com.solrerix.bets.api.domain.data.BetTypeFilter
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

internal class GetPrevCouponsRequest(
    clientId: Long,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    val deviceId: String,
    val lastSequenceId: String,
    val betTypeName: String?,
    val betSubTypeId: String?,
    val betTypesFilter: List<BetTypeFilter>?
) : BaseRequestBody(clientId, fsid, deviceInfo)
