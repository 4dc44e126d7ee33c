/*
 * Binds one promo id, kind, optional action and the session, profile and device sources into a
 * one-argument function, so a caller that only knows a placeholder name can have it resolved
 * through LoyaltyControllerCommonUtil.resolvePlaceholder.
 */
package com.meldalor.loyalty.domain.controller.internal

import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.sdk.features.loyalty.model.ActionDTO

// Замыкание: подставляет значение плейсхолдера; без action используется пустой контекст
internal class LoyaltyControllerCommonUtilExtractLoyaltyParamsUrlClosure4(
    private val promoId: String,
    private val kind: String,
    private val action: ActionDTO?,
    private val sessionWatcher: ISessionController.Watcher,
    private val profileWatcher: IProfileController.Watcher,
    private val deviceInfoModule: DeviceInfoModule,
) : (String) -> Any? {
    /**
     * The result type is nullable, so a placeholder may resolve to no value at all.
     */
    override fun invoke(placeholder: String): Any? =
        LoyaltyControllerCommonUtil.resolvePlaceholder(
            placeholder, promoId, kind, action ?: emptyMap(), sessionWatcher, profileWatcher, deviceInfoModule
        )
}
