package com.meldalor.core.session.api.network.request

import com.meldalor.core.commons.device.IDeviceInfo

/**
 * Base request carrying a version
 * @param fsid session ID
 * @param lang language
 * @param sysId OS
 * @param platform type of platform
 * @param fromVersion version
 */
class BaseVersionRequestBody(
    clientId: Long?,
    fsid: String?,
    lang: String,
    sysId: Int,
    platform: String,
    /**
     * Version
     */
    fromVersion: String?
) : BaseRequestBody(clientId, fsid, lang, sysId, platform) {

    constructor(clientId: Long?, fsid: String?, deviceInfo: IDeviceInfo, fromVersion: String?) : this(
        clientId
        , fsid
        , deviceInfo.localeISO2
        , deviceInfo.sysId
        , deviceInfo.requestPlatform
        , fromVersion
    )


    /**
     * A missing version is sent as "0".
     */
    val fromVersion: String = fromVersion ?: "0"
}
