/*
 * Wraps the shared parameter-appending helper as a plain (String, Set<String>) -> String function,
 * binding the session, profile and device sources once at construction.
 */
package com.meldalor.loyalty.commons.domain.controller.internal

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController

internal class AppendMissingParamsLambda(
    private val sessionWatcher: ISessionController.Watcher,
    private val profileWatcher: IProfileController.Watcher,
    private val deviceInfo: IDeviceInfo
) : (String, Set<String>) -> String
{
    // Each call passes the same bound sources; only the URL and the present parameter names
    // change.
    override fun invoke(adjustedUrl: String, presentParams: Set<String>): String = BannerCommonUtil.appendMissingParams(adjustedUrl, presentParams, sessionWatcher, profileWatcher, deviceInfo)
}
