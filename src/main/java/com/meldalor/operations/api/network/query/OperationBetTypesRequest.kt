/*
 * Requests operation bet types from fromVersion, passing only device info to the base body.
 */
package com.meldalor.operations.api.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class OperationBetTypesRequest(
    deviceInfo: IDeviceInfo, private val fromVersion: String
) : BaseRequestBody(deviceInfo)
