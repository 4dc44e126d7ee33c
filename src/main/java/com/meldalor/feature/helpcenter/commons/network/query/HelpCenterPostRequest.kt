/*
 * Request body fetching the posts named in a list of strings, with an optional includeInactive
 * flag.
 */
package com.meldalor.feature.helpcenter.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class HelpCenterPostRequest(
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    private val posts: List<String>,
    private val includeInactive: Boolean?,
) : BaseRequestBody(clientId, fsid, deviceInfo)
