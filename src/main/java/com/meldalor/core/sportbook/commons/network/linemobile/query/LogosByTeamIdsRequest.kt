/*
 * Request body asking for team logos by a collection of team ids plus a teams string, with device
 * info handed to the base body.
 */
package com.meldalor.core.sportbook.commons.network.linemobile.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class LogosByTeamIdsRequest(
    val teams: String,
    val teamIds: Collection<Int>,
    deviceInfo: IDeviceInfo
) : BaseRequestBody(deviceInfo)
