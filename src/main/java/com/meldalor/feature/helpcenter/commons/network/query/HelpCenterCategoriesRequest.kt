/*
 * Request body asking for help-center categories. It adds an includeInactive flag to the clientId,
 * fsid and device info that go to BaseRequestBody.
 */
package com.meldalor.feature.helpcenter.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class HelpCenterCategoriesRequest(
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    private val includeInactive: Boolean,
) : BaseRequestBody(clientId, fsid, deviceInfo)
