/*
 * Maps any WorldCupScheduleDetailsPayload to the ScreenConfig.modal preset, independent of its
 * contents.
 */
package com.meldalor.navigator.di.module

import com.solrerix.worldcup.api.ui.data.WorldCupScheduleDetailsPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal val DefaultScreenConfigLambda54: (WorldCupScheduleDetailsPayload) -> ScreenConfig = { ScreenConfig.modal }
