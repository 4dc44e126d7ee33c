package com.meldalor.navigator.di.module

import com.meldalor.core.commons.payload.SupportContainerPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

/**
 * The support container becomes the root of the primary stack.
 */
internal val DefaultScreenConfigLambda2: (SupportContainerPayload) -> ScreenConfig = { ScreenConfig.primaryRoot }
