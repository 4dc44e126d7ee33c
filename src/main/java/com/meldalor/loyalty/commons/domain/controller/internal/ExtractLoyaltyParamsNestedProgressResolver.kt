/*
 * Captures a promo id, a kind, an optional progress and the session, profile and device context,
 * so placeholder names can be resolved one at a time through
 * LoyaltyControllerCommonUtil.resolvePlaceholder.
 */
package com.meldalor.loyalty.commons.domain.controller.internal

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.loyalty.commons.network.dto.ProgressDTO

private class ExtractLoyaltyParamsNestedProgressResolver(
    private val promoId: String,
    private val kind: String,
    private val progress: ProgressDTO?,
    private val sessionWatcher: ISessionController.Watcher,
    private val profileWatcher: IProfileController.Watcher,
    private val deviceInfo: IDeviceInfo
) : (String) -> Any? {
    /**
     * A null progress is replaced by an empty map, so resolvePlaceholder never receives null.
     */
    override fun invoke(placeholder: String) = LoyaltyControllerCommonUtil.resolvePlaceholder(
        placeholder, promoId, kind, progress ?: emptyMap<String, Any?>(),
        sessionWatcher, profileWatcher, deviceInfo
    )
}
