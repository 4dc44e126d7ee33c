/*
 * Feedback POST payload whose private fields Gson serializes; device details become plain strings
 * at construction.
 */
package com.meldalor.feature.feedback.commons.network.request

import com.meldalor.core.commons.device.IDeviceInfo

import java.io.Serializable

class FeedbackRequestBody(
    private val rating: Int,
    private val message: String,
    private val email: String?,
    private val clientId: Long?,
    deviceInfo: IDeviceInfo?
) : Serializable {

    /**
     * For example, manufacturer Acme and model X1 give "Acme X1". A null deviceInfo sets this
     * field and the three below to "(UNKNOWN)".
     */
    private val device: String = deviceInfo
        ?.let { "${it.deviceManufacturer} ${it.deviceModel}" }
        ?: UNKNOWN

    private val osVersion: String = deviceInfo
        ?.osVersion
        ?: UNKNOWN

    private val appVersion: String = deviceInfo
        ?.appVersionName
        ?: UNKNOWN

    private val carrier: String = deviceInfo
        ?.carrier
        ?: UNKNOWN

    companion object {
        private const val UNKNOWN = "(UNKNOWN)"
    }
}
