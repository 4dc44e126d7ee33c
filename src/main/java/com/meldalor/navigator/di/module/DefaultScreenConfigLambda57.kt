/*
 * Ignores the BetOnboardingPayload and always returns the ScreenConfig.modal preset.
 */
package com.meldalor.navigator.di.module

import com.meldalor.betting.api.ui.data.BetOnboardingPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal val DefaultScreenConfigLambda57: (BetOnboardingPayload) -> ScreenConfig = { ScreenConfig.modal }
