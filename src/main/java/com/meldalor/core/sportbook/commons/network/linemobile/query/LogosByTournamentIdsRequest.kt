/*
 * Request body asking for tournament logos by competition ids, with device info handed to the base
 * body constructor.
 */
package com.meldalor.core.sportbook.commons.network.linemobile.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class LogosByTournamentIdsRequest(
    val competitionIds: Collection<Int>,
    deviceInfo: IDeviceInfo
) : BaseRequestBody(deviceInfo)
