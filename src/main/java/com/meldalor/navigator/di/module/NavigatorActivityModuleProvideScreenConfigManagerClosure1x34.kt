/*
 * Maps a help center payload to ScreenConfig.primaryForward without reading any of the payload's
 * fields.
 */
package com.meldalor.navigator.di.module

import com.meldalor.helpcenter.ui.data.HelpCenterPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x34 : Function1<HelpCenterPayload, ScreenConfig> {
    override operator fun invoke(payload: HelpCenterPayload) = ScreenConfig.primaryForward
}
