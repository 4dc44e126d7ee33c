/*
 * Serializes the marketing settings DTO under the "values" key, the same key the map-based
 * settings requests get from their field name, alongside the client id, fsid and device info.
 */
package com.meldalor.core.profile.impl.fon.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.profile.impl.fon.network.dto.MarketingSettingsDTO
import com.meldalor.core.session.api.network.request.BaseRequestBody
import com.google.gson.annotations.SerializedName

class UpdateClientProfileMarketingSettingsRequest(clientId: Long,
                                                  fsid: String?,
                                                  deviceInfo: IDeviceInfo,
                                                  @SerializedName("values")
                                                  val marketingSettings: MarketingSettingsDTO)
    : BaseRequestBody(clientId, fsid, deviceInfo)
