/*
 * Builds the available-offers request body by handing clientId, fsid, deviceInfo and lang to
 * BaseRequestBody and adding a nullable list of offer versions.
 */
package com.meldalor.bonuses.impl.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

internal class GetAvailableOffersRequest(
        clientId: Long?,
        fsid: String?,
        deviceInfo: IDeviceInfo,
        lang: String?,
        val lastVersion: List<OfferVersion>?,
) : BaseRequestBody(clientId, fsid, deviceInfo, lang)
