/*
 * Adapts the shared parameter-appending step to a two-argument function value: it keeps the
 * session, profile and device sources captured and forwards each url plus its set of already
 * present parameter names to BannerCommonUtil.appendMissingParams.
 */
package com.meldalor.loyalty.domain.controller.internal

import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.process.ident.ui.widget.utils.com.meldalor.loyalty.domain.controller.internal.BannerCommonUtil

// Замыкание: дописывает в url недостающие параметры сессии, профиля и устройства
internal class LoyaltyControllerCommonUtilExtractLoyaltyParamsUrlClosure2(
    private val sessionWatcher: ISessionController.Watcher,
    private val profileWatcher: IProfileController.Watcher,
    private val deviceInfoModule: DeviceInfoModule,
) : (String, Set<String>) -> String {
    /**
     * Returns whatever appendMissingParams produces, with no extra processing here.
     */
    override fun invoke(url: String, presentParams: Set<String>): String =
        BannerCommonUtil.appendMissingParams(url, presentParams, sessionWatcher, profileWatcher, deviceInfoModule)
}
