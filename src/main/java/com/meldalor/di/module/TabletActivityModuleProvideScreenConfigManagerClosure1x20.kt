/*
 * Each FeedbackPayload maps to ScreenConfig.Modal, since the argument is ignored and no field
 * affects the result.
 */
package com.meldalor.di.module

import com.meldalor.feedback.ui.data.FeedbackPayload
import com.meldalor.navigation.ui.screen.config.ScreenConfig

/**
 * The configuration for [FeedbackPayload].
 */
internal object TabletActivityModuleProvideScreenConfigManagerClosure1x20 : (FeedbackPayload) -> ScreenConfig {
    override fun invoke(payload: FeedbackPayload) = ScreenConfig.Modal
}
