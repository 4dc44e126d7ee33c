/*
 * Request body for help-center settings that sends only the base clientId, fsid and device fields.
 */
package com.meldalor.feature.helpcenter.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class HelpCenterSettingsRequest(
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo,
) : BaseRequestBody(clientId, fsid, deviceInfo)
