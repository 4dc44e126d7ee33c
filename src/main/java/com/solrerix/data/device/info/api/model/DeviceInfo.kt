/*
 * Immutable snapshot of connectivity, locale, hardware, carrier, app build and OS details, with
 * the kind of system held as a typed enum.
 */
package com.solrerix.data.device.info.api.model

data class DeviceInfo(
            val hasInternetConnection: Boolean,
            val localeISO2: String,
            val localeISO3: String,
            val deviceManufacturer: String,
            val deviceModel: String,
            val deviceId: String,
            val carrier: String,
            val appVersionName: String,
            val appVersionCode: Int,
            val osVersion: String,
            val sdkVersion: Int,
            val sysId: SysId,
            val requestPlatform: String,
            val sberbankOnlineInstalled: Boolean
) {
    /**
     * Each constant carries the integer code that raw device data is matched against when it is
     * mapped to this enum.
     */
    enum class SysId(
        val intValue: Int
    ) {
        SYS_ID_SMARTPHONE(4),
        SYS_ID_TABLET(10)
        ;
    }
}
