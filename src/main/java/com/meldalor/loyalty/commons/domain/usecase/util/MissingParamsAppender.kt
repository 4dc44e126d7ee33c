/*
 * Turns BannerCommonUtil.appendMissingParams into a plain (String, Set<String>) -> String function
 * with the session watcher, profile watcher and device info already bound. Callers then pass only
 * the adjusted url and the names of the params it already has.
 */
package com.meldalor.loyalty.commons.domain.usecase.util

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.loyalty.commons.domain.controller.internal.BannerCommonUtil

internal class MissingParamsAppender(
	private val sessionWatcher: ISessionController.Watcher,
	private val profileWatcher: IProfileController.Watcher,
	private val deviceInfo: IDeviceInfo
) : (String, Set<String>) -> String {
	override fun invoke(adjustedUrl: String, presentParams: Set<String>): String {
		return BannerCommonUtil.appendMissingParams(adjustedUrl, presentParams, sessionWatcher, profileWatcher, deviceInfo)
	}
}
