/*
 * Every WorldCupPayload maps to ScreenConfig.primaryForwardMain, and the payload value is never
 * read.
 */
package com.meldalor.navigator.di.module

import com.solrerix.worldcup.api.ui.data.WorldCupPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal val DefaultScreenConfigLambda50: (WorldCupPayload) -> ScreenConfig = { ScreenConfig.primaryForwardMain }
