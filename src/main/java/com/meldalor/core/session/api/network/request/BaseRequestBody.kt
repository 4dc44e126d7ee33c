/*
 * Common request body carrying the client id, fsid, language, sysId and platform. The secondary
 * constructors take the language, sysId and platform from IDeviceInfo and leave the client id and
 * fsid null when they are not passed.
 */
package com.meldalor.core.session.api.network.request

import com.meldalor.core.commons.device.IDeviceInfo

open class BaseRequestBody(
    val clientId: Long?,
    val fsid: String?,
    lang: String,
    sysId: Int,
    platform: String
) {
    constructor(clientId: Long?, deviceInfo: IDeviceInfo) : this(
        clientId,
        null,
        deviceInfo.localeISO2,
        deviceInfo.sysId,
        deviceInfo.requestPlatform
    )

    constructor(clientId: Long?, fsid: String?, deviceInfo: IDeviceInfo) : this(
        clientId,
        fsid,
        deviceInfo.localeISO2,
        deviceInfo.sysId,
        deviceInfo.requestPlatform
    )

    constructor(deviceInfo: IDeviceInfo) : this(
        null,
        null,
        deviceInfo.localeISO2, 
        deviceInfo.sysId, 
        deviceInfo.requestPlatform
    )

    /**
     * An explicit lang wins over the device locale, and null falls back to localeISO2; with lang
     * "en" on a "de" device, "en" is sent. Because of the defaults, calls name deviceInfo.
     */
    constructor(clientId: Long? = null, fsid: String? = null, deviceInfo: IDeviceInfo, lang: String?) : this(
        clientId,
        fsid,
        lang ?: deviceInfo.localeISO2,
        deviceInfo.sysId,
        deviceInfo.requestPlatform
    )

    /**
     * Only lang is mutable after construction; sysId and platform stay fixed.
     */
    var lang: String = lang
    val sysId: Int = sysId
    val platform: String = platform
}
