/*
 * Adds no fields to BaseRequestBody; it only forwards a non-null clientId, a nullable fsid and
 * device info.
 */
package com.meldalor.process.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class ProcessStateRequest(clientId: Long, fsid: String?, deviceInfo: IDeviceInfo) : BaseRequestBody(clientId, fsid, deviceInfo)
