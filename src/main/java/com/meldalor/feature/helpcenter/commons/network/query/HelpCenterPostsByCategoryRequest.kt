/*
 * Request body listing the posts of one category, named by its string, with a required
 * includeInactive flag.
 */
package com.meldalor.feature.helpcenter.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class HelpCenterPostsByCategoryRequest(
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    private val category: String,
    private val includeInactive: Boolean,
) : BaseRequestBody(clientId, fsid, deviceInfo)
