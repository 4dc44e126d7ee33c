package com.meldalor.di.module

import com.meldalor.feedback.ui.data.FeedbackPayload
import com.meldalor.navigation.ui.screen.config.ScreenConfig

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x22 : (FeedbackPayload) -> ScreenConfig {

    /**
     * Return type is inferred from ScreenConfig.Modal rather than declared.
     */
    override fun invoke(payload: FeedbackPayload) = ScreenConfig.Modal
}
