/*
 * Forwards a URL and a set of parameter names, together with the captured session, profile and
 * device sources, to BannerCommonUtil.appendMissingParams.
 */
package com.meldalor.loyalty.domain.controller.internal

import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.process.ident.ui.widget.utils.com.meldalor.loyalty.domain.controller.internal.BannerCommonUtil

internal class LoyaltyControllerCommonUtilExtractLoyaltyParamsClosure5(
    protected val sessionWatcher: ISessionController.Watcher,
    protected val profileWatcher: IProfileController.Watcher,
    protected val deviceInfoModule: DeviceInfoModule,
) : (String, Set<String>) -> String {
    /**
     * The String that appendMissingParams returns becomes this function's result as is.
     */
    override fun invoke(url: String, pars: Set<String>) =
        BannerCommonUtil.appendMissingParams(url, pars, sessionWatcher, profileWatcher, deviceInfoModule)
}
