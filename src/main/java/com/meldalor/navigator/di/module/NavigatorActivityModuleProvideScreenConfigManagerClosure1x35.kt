/*
 * Maps a help center search payload to ScreenConfig.primaryForward; the result does not depend on
 * anything the payload carries.
 */
package com.meldalor.navigator.di.module

import com.meldalor.helpcenter.ui.data.HelpCenterSearchPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x35 : Function1<HelpCenterSearchPayload, ScreenConfig> {
    override operator fun invoke(payload: HelpCenterSearchPayload) = ScreenConfig.primaryForward
}
