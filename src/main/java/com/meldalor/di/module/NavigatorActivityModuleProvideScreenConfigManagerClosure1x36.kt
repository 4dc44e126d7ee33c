/*
 * Gives every help center article feedback payload the PrimaryForward screen configuration; its
 * fields are never read, so all values map alike.
 */
package com.meldalor.di.module

import com.meldalor.helpcenter.ui.data.HelpCenterArticleFeedbackPayload
import com.meldalor.navigation.ui.screen.config.ScreenConfig

object NavigatorActivityModuleProvideScreenConfigManagerClosure1x36 : (HelpCenterArticleFeedbackPayload) -> ScreenConfig {
    override fun invoke(payload: HelpCenterArticleFeedbackPayload): ScreenConfig {
        return ScreenConfig.PrimaryForward
    }
}
