package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.responsiblegaming.api.ui.data.SessionLimitsPayload

internal val DefaultScreenConfigLambda21: (SessionLimitsPayload) -> ScreenConfig = { ScreenConfig.modal }
