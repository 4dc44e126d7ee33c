/*
 * Maps any FeedbackPayload to ScreenConfig.modal; the payload is never read, so every feedback
 * screen shares one config.
 */
package com.meldalor.navigator.di.module

import com.meldalor.feature.feedback.api.ui.FeedbackPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal object ScreenConfigLambda30 : Function1<FeedbackPayload, ScreenConfig> {
    public override operator fun invoke(payload: FeedbackPayload): ScreenConfig = ScreenConfig.modal
}
