/*
 * Turns InfoEntitiesUcUtil.resolvePlaceholder into a (String) -> Any? function with the session
 * watcher, profile watcher and device info bound, so a placeholder is resolved just by calling the
 * instance.
 */
package com.meldalor.loyalty.commons.domain.usecase.util

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController

internal class PlaceholderResolver(
	private val sessionWatcher: ISessionController.Watcher,
	private val profileWatcher: IProfileController.Watcher,
	private val deviceInfo: IDeviceInfo
) : (String) -> Any? {
	override fun invoke(placeholder: String): Any? {
		return InfoEntitiesUcUtil.resolvePlaceholder(placeholder, sessionWatcher, profileWatcher, deviceInfo)
	}
}
