/*
 * Builds the click URL for a loyalty progress banner. It loads the banner frames for a promo id,
 * takes a frame's clickUrl and fills the placeholders in it with device and session values. Device
 * info is fetched on every call, even when no URL was found.
 */
package com.solrerix.domain.loyalty.impl

import com.solrerix.core.common.data.Optional
import com.solrerix.core.common.ext.toOptional
import com.solrerix.data.device.info.api.IDeviceInfoRepository
import com.solrerix.data.device.info.api.model.DeviceInfo
import com.solrerix.data.loyalty.api.ILoyaltyRepository
import com.solrerix.domain.loyalty.api.IGetProgressBannerUrlUC
import com.meldalor.core.session.api.domain.ISessionController
import javax.inject.Inject

/**
 * The session watcher is read when the URL is built, so fsid and clientId reflect the session at
 * that moment.
 */
internal class GetProgressBannerUrlUC @Inject constructor(
    private val loyaltyRepository: ILoyaltyRepository,
    private val deviceRepository: IDeviceInfoRepository,
    private val sessionWatcher: ISessionController.Watcher
) : IGetProgressBannerUrlUC {

    override suspend fun invoke(promoID: String?): Optional<String> {
        // Picks the first frame with a non-blank clickUrl; with none (or no promo id), the result
        // is an empty Optional.
        return promoID?.let { loyaltyRepository.getProgressBannerFrames(it) }.orEmpty()
            .firstOrNull { !it.clickUrl.isNullOrBlank() }
            ?.clickUrl
            .let { url ->
                createUrl(url, deviceRepository.getDeviceInfo())
            }.toOptional()
    }

    // Fills the URL template placeholders with device and session values
    private fun createUrl(defaultUrl: String?, deviceInfo: DeviceInfo): String? {
        // Each placeholder is replaced at every occurrence. A null clientId becomes an empty
        // string, so "a?c=%clientId%" yields "a?c=". The trailing elvis returns defaultUrl only
        // when it is null, so a null input stays null.
        return defaultUrl
            ?.replace("%sysId%", "${deviceInfo.sysId}")
            ?.replace("%locale%", deviceInfo.localeISO3)
            ?.replace("%fsid%", sessionWatcher.fsid.orEmpty())
            ?.replace("%clientId%", "${sessionWatcher.clientId ?: ""}")
            ?: defaultUrl
    }
}
