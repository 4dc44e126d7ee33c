/*
 * WorldCupGroupStagePayload always yields ScreenConfig.modal, and the lambda never reads its
 * argument.
 */
package com.meldalor.navigator.di.module

import com.solrerix.worldcup.api.ui.data.WorldCupGroupStagePayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal val DefaultScreenConfigLambda53: (WorldCupGroupStagePayload) -> ScreenConfig = { ScreenConfig.modal }
