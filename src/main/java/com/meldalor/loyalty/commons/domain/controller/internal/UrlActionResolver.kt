/*
 * Binds a promo id, a kind, an optional action and the session, profile and device context, so
 * that each call resolves one placeholder name through
 * LoyaltyControllerCommonUtil.resolvePlaceholder.
 */
package com.meldalor.loyalty.commons.domain.controller.internal

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.loyalty.commons.network.dto.ActionDTO

private class UrlActionResolver(
    private val promoId: String,
    private val kind: String,
    private val action: ActionDTO?,
    private val sessionWatcher: ISessionController.Watcher,
    private val profileWatcher: IProfileController.Watcher,
    private val deviceInfo: IDeviceInfo
) : (String) -> Any? {
    /**
     * A null action is replaced by an empty map, so resolvePlaceholder never receives null.
     */
    override fun invoke(placeholder: String) = LoyaltyControllerCommonUtil.resolvePlaceholder(
        placeholder, promoId, kind, action ?: emptyMap<String, Any?>(),
        sessionWatcher, profileWatcher, deviceInfo
    )
}
