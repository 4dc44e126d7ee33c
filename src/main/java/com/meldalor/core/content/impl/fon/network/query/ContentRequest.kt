/*
 * Request body asking for the contents that match a list of filters, within an optional market
 * scope.
 */
package com.meldalor.core.content.impl.fon.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.content.api.domain.data.ContentFilter
import com.meldalor.core.session.api.network.request.BaseRequestBody

class ContentRequest(
    deviceInfo: IDeviceInfo,
    val filters: List<ContentFilter>,
    val scopeMarketId: String?
) : BaseRequestBody(deviceInfo) {
    init {
        // Sets the inherited lang field from the device's localeISO2 value.
        lang = deviceInfo.localeISO2
    }
}
