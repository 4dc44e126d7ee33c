/*
 * Reports device, app and environment facts through IDeviceInfo. Hardware and OS values are read
 * once from Build when the object is built. The device id and the version values are computed
 * lazily on first read and then cached. Connectivity, locale, carrier and app-presence values are
 * getters that query the system again on every read. Package lookups and the carrier read catch
 * their failures, log them with Timber and return a fallback instead of throwing.
 */
package com.meldalor.core.commons.device

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.solrerix.core.common.ext.getAllNetworksInfoCompat
import com.solrerix.ui.core.common.ext.getConnectivityManager
import com.solrerix.ui.core.common.ext.getTelephonyManager
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.commons.device.util.DeviceIdHolder
import timber.log.Timber

/**
 * Содержит информацию об устройстве и приложении.
 */
internal class DeviceInfo(
    private val appContext: Context,
    private val localeManager: ILocaleManager,
    isTablet: Boolean = false,
) : IDeviceInfo {

    override val deviceManufacturer: String = Build.MANUFACTURER

    override val deviceModel: String = Build.MODEL

    /**
     * Resolved on first read through DeviceIdHolder and then cached for this instance, so the id
     * lookup, and any preference write behind it, is not repeated on later reads.
     */
    override val deviceId: String by lazy {
        DeviceIdHolder.getId(appContext)
    }

    override val appVersionName: String by lazy {
        try {
            // A null versionName becomes an empty string, the same value returned when the app's
            // own package cannot be found.
            appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
            ""
        }
    }

    override val appVersionCode: Int by lazy {
        try {
            appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
            // Int.MAX_VALUE stands for an unknown version code when the lookup fails, so any
            // version comparison treats it as greater than or equal to every real code.
            Int.MAX_VALUE
        }
    }

    override val osVersion: String = Build.VERSION.RELEASE

    override val sdkVersion: Int = Build.VERSION.SDK_INT

    /**
     * For example, isTablet defaults to false, which gives SYS_ID_SMARTPHONE (4); passing true
     * gives SYS_ID_TABLET (10).
     */
    override val sysId: Int = if (isTablet) IDeviceInfo.SYS_ID_TABLET else IDeviceInfo.SYS_ID_SMARTPHONE

    override val requestPlatform: String = "mobile_android"

    /**
     * Recomputed on every read: true if any network returned by the connectivity helpers is
     * connected, and false when that list is empty.
     */
    override val hasInternetConnection: Boolean
        get() = appContext.getConnectivityManager().getAllNetworksInfoCompat()
            .any { it.isConnected }

    @Deprecated("Parameter is dynamic in latest versions, use ILocaleManager directly")
    override val localeISO2: String
        get() = localeManager.locale.language

    @Deprecated("Parameter is dynamic in latest versions, use ILocaleManager directly")
    override val localeISO3: String
        get() = localeManager.locale.isO3Language

    override val carrier: String
        get() = try {
            // Any exception thrown while getting the telephony manager or reading the operator
            // name is logged and turned into an empty string.
            appContext.getTelephonyManager().networkOperatorName
        } catch (e: Exception) {
            Timber.e(e)
            ""
        }

    override val sberbankOnlineInstalled: Boolean
        get() = try {
            // Only whether the package exists matters, so the returned ApplicationInfo is
            // discarded and a missing package yields false.
            appContext.packageManager.getApplicationInfo("ru.sberbankmobile", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
}
