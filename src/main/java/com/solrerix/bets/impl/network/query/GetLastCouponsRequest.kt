/*
 * Request body for the last-coupons query, which carries no cursor, only deviceId and a bet type
 * name, subtype and filter list, all three of which may be null.
 */
package com.solrerix.bets.impl.network.query

import com.solrerix.bets.api.domain.data.BetTypeFilter
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

internal class GetLastCouponsRequest(
    clientId: Long,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    val deviceId: String,
    val betTypeName: String?,
    val betSubTypeId: String?,
    val betTypesFilter: List<BetTypeFilter>?
) : BaseRequestBody(clientId, fsid, deviceInfo)
