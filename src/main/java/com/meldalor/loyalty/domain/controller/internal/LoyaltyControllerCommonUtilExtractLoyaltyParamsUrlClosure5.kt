/*
 * Has the same shape as the other appending closure: it keeps the session, profile and device
 * sources captured and passes each adjusted url with its set of present parameter names to
 * BannerCommonUtil.appendMissingParams.
 */
package com.meldalor.loyalty.domain.controller.internal

import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.process.ident.ui.widget.utils.com.meldalor.loyalty.domain.controller.internal.BannerCommonUtil

// Замыкание: дописывает в скорректированный url недостающие параметры
internal class LoyaltyControllerCommonUtilExtractLoyaltyParamsUrlClosure5(
    private val sessionWatcher: ISessionController.Watcher,
    private val profileWatcher: IProfileController.Watcher,
    private val deviceInfoModule: DeviceInfoModule,
) : (String, Set<String>) -> String {
    /**
     * The url comes back exactly as appendMissingParams returns it; nothing else is changed here.
     */
    override fun invoke(adjustedUrl: String, presentParams: Set<String>): String =
        BannerCommonUtil.appendMissingParams(adjustedUrl, presentParams, sessionWatcher, profileWatcher, deviceInfoModule)
}
