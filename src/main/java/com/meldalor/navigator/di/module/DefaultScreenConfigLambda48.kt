/*
 * Returns ScreenConfig.primaryForward for every HelpCenterArticleFeedbackPayload, and no field of
 * the payload affects the result.
 */
package com.meldalor.navigator.di.module

import com.meldalor.feature.helpcenter.impl.data.HelpCenterArticleFeedbackPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal val DefaultScreenConfigLambda48: (HelpCenterArticleFeedbackPayload) -> ScreenConfig = { ScreenConfig.primaryForward }
