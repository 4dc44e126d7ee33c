/*
 * Binds the session, profile and device context into a two-argument function. It hands a URL and
 * the set of parameter names it already holds to BannerCommonUtil.appendMissingParams, and returns
 * that call's string.
 */
package com.meldalor.loyalty.commons.domain.controller.internal

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController

private class ExtractLoyaltyParamsNestedActionUrlAppender(
    private val sessionWatcher: ISessionController.Watcher,
    private val profileWatcher: IProfileController.Watcher,
    private val deviceInfo: IDeviceInfo
) : (String, Set<String>) -> String {
    override fun invoke(adjustedUrl: String, presentParams: Set<String>) =
        BannerCommonUtil.appendMissingParams(adjustedUrl, presentParams, sessionWatcher, profileWatcher, deviceInfo)
}
