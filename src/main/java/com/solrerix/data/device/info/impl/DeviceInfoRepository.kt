/*
 * Builds a DeviceInfo by copying each field one to one from an injected IDeviceInfo, converting
 * only the integer system id into its SysId constant.
 */
package com.solrerix.data.device.info.impl

import com.solrerix.data.device.info.api.IDeviceInfoRepository
import com.solrerix.data.device.info.api.model.DeviceInfo
import com.meldalor.core.commons.device.IDeviceInfo

import javax.inject.Inject

class DeviceInfoRepository @Inject constructor(
    private val deviceInfo: IDeviceInfo
) : IDeviceInfoRepository {

    override suspend fun getDeviceInfo(): DeviceInfo {
        // with makes deviceInfo the receiver, so the bare names on the right read its properties.
        with(deviceInfo) {
            return DeviceInfo(
                hasInternetConnection = hasInternetConnection,
                localeISO2 = localeISO2,
                localeISO3 = localeISO3,
                deviceManufacturer = deviceManufacturer,
                deviceModel = deviceModel,
                deviceId = deviceId,
                carrier = carrier,
                appVersionName = appVersionName,
                appVersionCode = appVersionCode,
                osVersion = osVersion,
                sdkVersion = sdkVersion,
                sysId = DeviceInfo.SysId.values().first {
                    // Picks the constant whose intValue equals the raw id, so 10 gives
                    // SYS_ID_TABLET; any value other than 4 or 10 makes first throw
                    // NoSuchElementException.
                    this.sysId == it.intValue
                },
                requestPlatform = requestPlatform,
                sberbankOnlineInstalled = sberbankOnlineInstalled
            )
        }
    }
}
