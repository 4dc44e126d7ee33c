/*
 * Resolves one placeholder key by calling LoyaltyControllerCommonUtil.resolvePlaceholder with the
 * captured promo ID, kind, action and the session, profile and device sources.
 */
package com.meldalor.loyalty.domain.controller.internal

import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.sdk.features.loyalty.model.ActionDTO

internal class LoyaltyControllerCommonUtilExtractLoyaltyParamsInlinedLetLambda3(
    protected val promoId: String,
    protected val kind: String,
    protected val action: ActionDTO?,
    protected val sessionWatcher: ISessionController.Watcher,
    protected val profileWatcher: IProfileController.Watcher,
    protected val deviceInfoModule: DeviceInfoModule,
) : (String) -> Any? {
    /**
     * When action is null an empty String-to-Any map stands in for it, so resolvePlaceholder never
     * sees a null source.
     */
    override fun invoke(key: String) = LoyaltyControllerCommonUtil.resolvePlaceholder(key, promoId, kind,
            action ?: emptyMap<String, Any>(), sessionWatcher, profileWatcher, deviceInfoModule)
}
