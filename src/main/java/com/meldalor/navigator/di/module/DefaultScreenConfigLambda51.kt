/*
 * Returns the ScreenConfig.modal preset for any WorldCupOverviewDetailsPayload without inspecting
 * the payload.
 */
package com.meldalor.navigator.di.module

import com.solrerix.worldcup.api.ui.data.WorldCupOverviewDetailsPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal val DefaultScreenConfigLambda51: (WorldCupOverviewDetailsPayload) -> ScreenConfig = { ScreenConfig.modal }
