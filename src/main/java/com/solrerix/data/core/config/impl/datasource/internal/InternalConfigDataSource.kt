package com.solrerix.data.core.config.impl.datasource.internal

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import com.solrerix.core.common.dispatchers.IDispatchersProvider
import com.solrerix.data.core.config.impl.datasource.internal.data.InternalConfig
import com.solrerix.domain.core.config.model.AppVariant
import com.solrerix.domain.core.config.model.DistributionChannel
import com.solrerix.domain.core.config.model.SemanticBuildNumber
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Builds the internal config from the installed package: its id, version name and code, and its
 * debuggable flag. The variant is the RU one (the one the core build flags select), distributed
 * internally, on phones.
 */
internal class InternalConfigDataSource @Inject constructor(
    private val context: Context,
    private val dispatchers: IDispatchersProvider,
) : IInternalConfigDataSource {

    override suspend fun getConfig(): InternalConfig = withContext(dispatchers.io) {
        val packageInfo: PackageInfo? = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: Exception) {
            null
        }
        val versionCode = when {
            packageInfo == null -> 0
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> packageInfo.longVersionCode.toInt()
            else -> @Suppress("DEPRECATION") packageInfo.versionCode
        }
        val isDebug = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        InternalConfig(
            isDebug = isDebug,
            isRunningTestApi = false,
            appVariant = AppVariant.FON_RU,
            distributionChannel = DistributionChannel.INTERNAL,
            applicationId = context.packageName,
            versionName = packageInfo?.versionName.orEmpty(),
            semanticBuildNumber = SemanticBuildNumber(previous = null, current = versionCode),
            isTablet = false,
            isDeveloperOnlyBuild = false,
            shouldUseGeoBlockOnDebug = false,
        )
    }
}
