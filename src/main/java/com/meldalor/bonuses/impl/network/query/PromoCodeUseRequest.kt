/*
 * Request body for using a promo code: forwards clientId, fsid and deviceInfo to BaseRequestBody
 * and adds the code string.
 */
package com.meldalor.bonuses.impl.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class PromoCodeUseRequest(
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    val promoCode: String
) : BaseRequestBody(clientId, fsid, deviceInfo)
