/*
 * Resolves one placeholder key by calling LoyaltyControllerCommonUtil.resolvePlaceholder with the
 * captured promo ID, kind, progress and the session, profile and device sources.
 */
package com.meldalor.loyalty.domain.controller.internal

import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.sdk.features.loyalty.model.ProgressDTO

internal class LoyaltyControllerCommonUtilExtractLoyaltyParamsUrlClosure(
    protected val promoId: String,
    protected val kind: String,
    protected val progress: ProgressDTO?,
    protected val sessionWatcher: ISessionController.Watcher,
    protected val profileWatcher: IProfileController.Watcher,
    protected val deviceInfoModule: DeviceInfoModule,
) : (String) -> Any? {
    /**
     * If progress is null, an empty String-to-Any map is passed instead, so the resolver always
     * receives a non-null source and may still return null.
     */
    override fun invoke(key: String) = LoyaltyControllerCommonUtil.resolvePlaceholder(key, promoId, kind,
            progress ?: emptyMap<String, Any>(), sessionWatcher, profileWatcher, deviceInfoModule)
}
