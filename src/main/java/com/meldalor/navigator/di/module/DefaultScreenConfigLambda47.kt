/*
 * Ignores the given HelpCenterSearchPayload and always yields the ScreenConfig.primaryForward
 * preset unchanged.
 */
package com.meldalor.navigator.di.module

import com.meldalor.feature.helpcenter.impl.data.HelpCenterSearchPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal val DefaultScreenConfigLambda47: (HelpCenterSearchPayload) -> ScreenConfig = { ScreenConfig.primaryForward }
