/*
 * Adds parameters to a URL through BannerCommonUtil.appendMissingParams. The promo ID, kind and
 * progress are fixed when the object is built, together with the session, profile and device
 * sources.
 */
package com.meldalor.loyalty.domain.controller.internal

import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.process.ident.ui.widget.utils.com.meldalor.loyalty.domain.controller.internal.BannerCommonUtil
import com.meldalor.sdk.features.loyalty.model.ProgressDTO

internal class LoyaltyControllerCommonUtilExtractLoyaltyParamsInlinedLetLambda2(
    protected val promoId: String,
    protected val kind: String,
    protected val progress: ProgressDTO?,
    protected val sessionWatcher: ISessionController.Watcher,
    protected val profileWatcher: IProfileController.Watcher,
    protected val deviceInfoModule: DeviceInfoModule,
) : (String, Set<String>) -> String {
    /**
     * The returned String comes straight from appendMissingParams, which receives the URL, the
     * parameter name set and the three context sources.
     */
    override fun invoke(url: String, pars: Set<String>) =
        BannerCommonUtil.appendMissingParams(url, pars, sessionWatcher, profileWatcher, deviceInfoModule)
}
