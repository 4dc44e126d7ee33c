package com.meldalor.navigator.di.module

import com.meldalor.line.api.ui.data.LinePayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

/**
 * The line screen becomes the root of the primary stack.
 */
internal val DefaultScreenConfigLambda1: (LinePayload) -> ScreenConfig = { ScreenConfig.primaryRoot }
