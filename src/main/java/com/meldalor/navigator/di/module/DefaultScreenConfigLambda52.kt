/*
 * Unlike the modal World Cup mappings, WorldCupEventDetailsPayload always maps to
 * ScreenConfig.primaryForward and ignores the payload.
 */
package com.meldalor.navigator.di.module

import com.solrerix.worldcup.api.ui.data.WorldCupEventDetailsPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal val DefaultScreenConfigLambda52: (WorldCupEventDetailsPayload) -> ScreenConfig = { ScreenConfig.primaryForward }
