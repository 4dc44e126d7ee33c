/*
 * Builds cookie values for a URL by matching it against the configured landing hosts. On a match
 * it fills in device and session identifiers.
 */
package com.solrerix.domain.core.network.impl

import com.solrerix.core.common.data.UrlData
import com.solrerix.domain.core.network.api.IGetCookiesUC
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.session.api.domain.ISessionController
import javax.inject.Inject

internal class GetCookiesUC @Inject constructor(
    private val appFeatures: IAppFeatures,
    private val deviceInfo: IDeviceInfo,
    private val sessionController: ISessionController.Watcher,
) : IGetCookiesUC {

    override fun invoke(url: UrlData): Map<String, String>? {
        // A null landingHosts returns null. An empty list yields false, and so an empty map.
        val isFirebaseUrl = appFeatures.landingHosts?.any { landingHost ->
            val urlData = UrlData.parse(landingHost)
            val landingPath = urlData?.path

            urlData?.host?.removePrefix("www.")?.let { host ->
                url.host.removePrefix("www.").equals(host, ignoreCase = true) &&
                        (landingPath.isNullOrEmpty() || url.path?.contains(landingPath) == true)
            } ?: false
        } ?: return null


        return if (isFirebaseUrl) {
            // A missing client id or fsid becomes an empty string, and its key is kept.
            mapOf(
                "headerApi.sysId" to deviceInfo.sysId.toString(),
                "headerApi.cid" to (sessionController.sessionInfo?.clientId?.toString() ?: ""),
                "headerApi.FSID" to (sessionController.fsid ?: ""),
            )
        } else emptyMap()
    }
}
