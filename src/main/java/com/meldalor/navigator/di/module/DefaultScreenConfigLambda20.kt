package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.responsiblegaming.api.ui.data.BetSumLimitsPayload

internal val DefaultScreenConfigLambda20: (BetSumLimitsPayload) -> ScreenConfig = { ScreenConfig.modal }
