/*
 * Ignores its BettingWebPayload and always returns ScreenConfig.primaryForward unchanged.
 */
package com.meldalor.navigator.di.module

import com.meldalor.betting.api.ui.data.BettingWebPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal val DefaultScreenConfigLambda7: (BettingWebPayload) -> ScreenConfig = { ScreenConfig.primaryForward }
