/*
 * Binds the session, profile and device context into a two-argument function. It gives a URL and
 * the parameter names already present to BannerCommonUtil.appendMissingParams, and returns that
 * string.
 */
package com.meldalor.loyalty.commons.domain.controller.internal

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController

private class UrlParamsAppender(
    private val sessionWatcher: ISessionController.Watcher,
    private val profileWatcher: IProfileController.Watcher,
    private val deviceInfo: IDeviceInfo
) : (String, Set<String>) -> String {

    override fun invoke(url: String, presentParams: Set<String>) =
        BannerCommonUtil.appendMissingParams(url, presentParams, sessionWatcher, profileWatcher, deviceInfo)
}
