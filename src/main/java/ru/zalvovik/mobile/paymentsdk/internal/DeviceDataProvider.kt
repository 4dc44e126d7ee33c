package ru.zalvovik.mobile.paymentsdk.internal

/**
 * What the SDK tells the server about the device in logs and fingerprints.
 */
internal interface DeviceDataProvider {
    fun getOsVersion(): String
    fun isRooted(): Boolean
    fun getScreenWidth(): String
    fun getAndroidId(): String
    fun getScreenHeight(): String
    fun getDeviceModel(): String
    fun getTimeZoneId(): String
    fun getOsRelease(): String
}
