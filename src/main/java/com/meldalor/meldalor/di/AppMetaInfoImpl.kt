package com.meldalor.meldalor.di

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import com.meldalor.R
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.DistributionChannel
import com.meldalor.core.api.appinfo.IAppMetaInfo

/**
 * Build and install facts of the running app, read from the package manager. The build number of
 * the previous start is kept in preferences, so [semanticBuildNumber] tells an update apart.
 */
class AppMetaInfoImpl(context: Context) : IAppMetaInfo {

    private val appContext = context.applicationContext ?: context

    override val applicationId: String = appContext.packageName

    override val versionName: String = packageInfoOrNull()?.versionName ?: "1.0"

    override val isDebug: Boolean =
        appContext.applicationInfo != null &&
            appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    override val isDeveloperOnlyBuild: Boolean = false

    override val appVariant: AppVariant = AppVariant.FON_RU

    override val defaultCountriesIso: List<String> = listOf("RU")

    override val supportedLocales: List<String> = listOf("ru", "en")

    override val userAgentAppName: String = "BettingApp"

    override val shouldUseGeoBlockOnDebug: Boolean = false

    override val isEmulatorEnabled: Boolean = true

    override val isRootDeviceEnabled: Boolean = true

    override val isTablet: Boolean = appContext.resources.getBoolean(R.bool.is_tablet)

    override val distributionChannel: DistributionChannel = DistributionChannel.INTERNAL

    override val httpAuthCredentials: IAppMetaInfo.HttpAuthCredentials? = null

    override val isRunningTestApi: Boolean = false

    override val semanticBuildNumber: IAppMetaInfo.SemanticBuildNumber = readSemanticBuildNumber()

    private fun packageInfoOrNull() = try {
        appContext.packageManager.getPackageInfo(appContext.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    @Suppress("DEPRECATION")
    private fun readSemanticBuildNumber(): IAppMetaInfo.SemanticBuildNumber {
        val info = packageInfoOrNull()
        val current = when {
            info == null -> 1
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> info.longVersionCode.toInt()
            else -> info.versionCode
        }
        val prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val saved = if (prefs.contains(KEY_BUILD_NUMBER)) prefs.getInt(KEY_BUILD_NUMBER, current) else null
        if (saved != current) {
            prefs.edit().putInt(KEY_BUILD_NUMBER, current).apply()
        }
        // The previous number is the one saved by an older build; the same build keeps its own.
        return IAppMetaInfo.SemanticBuildNumber(previous = saved, current = current)
    }

    private companion object {
        const val PREFS_NAME = "app_meta_info"
        const val KEY_BUILD_NUMBER = "build_number"
    }
}
