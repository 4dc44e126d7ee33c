/*
 * Request body for a text search of posts. It carries the pattern and a compactOutput flag, while
 * wordsInFragment and includeInactive may be left null.
 */
package com.meldalor.feature.helpcenter.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class HelpCenterFindPostsByTextRequest(
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    private val searchPattern: String,
    private val compactOutput: Boolean,
    private val wordsInFragment: Int?,
    private val includeInactive: Boolean?,
) : BaseRequestBody(clientId, fsid, deviceInfo)
