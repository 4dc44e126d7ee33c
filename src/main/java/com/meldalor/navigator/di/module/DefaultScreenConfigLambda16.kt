package com.meldalor.navigator.di.module

import com.meldalor.core.commons.payload.PinSettingsPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal val DefaultScreenConfigLambda16: (PinSettingsPayload) -> ScreenConfig = { ScreenConfig.modal }
