/*
 * Gives every FeedbackPayload the Modal screen configuration. The payload is matched only by its
 * type.
 */
package com.meldalor.tablet.di.module

import com.meldalor.feedback.ui.data.FeedbackPayload
import com.meldalor.navigation.android.screen.config.ScreenConfig

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x20 : (FeedbackPayload) -> ScreenConfig {

    override fun invoke(payload: FeedbackPayload): ScreenConfig = ScreenConfig.Modal
}
