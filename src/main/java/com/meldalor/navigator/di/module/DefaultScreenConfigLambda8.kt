/*
 * Maps any BetSettingsPayload to the ScreenConfig.modalDialog preset rather than modal, ignoring
 * the payload.
 */
package com.meldalor.navigator.di.module

import com.meldalor.betting.api.ui.data.BetSettingsPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal val DefaultScreenConfigLambda8: (BetSettingsPayload) -> ScreenConfig = { ScreenConfig.modalDialog }
