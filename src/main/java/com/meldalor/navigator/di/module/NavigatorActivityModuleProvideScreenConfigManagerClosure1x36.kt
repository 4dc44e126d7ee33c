/*
 * Returns ScreenConfig.primaryForward as the screen configuration for a help center article
 * feedback payload, without reading the payload itself.
 */
package com.meldalor.navigator.di.module

import com.meldalor.helpcenter.ui.data.HelpCenterArticleFeedbackPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x36 : Function1<HelpCenterArticleFeedbackPayload, ScreenConfig> {
    override operator fun invoke(payload: HelpCenterArticleFeedbackPayload) = ScreenConfig.primaryForward
}
