package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.responsiblegaming.api.ui.data.DepositLimitsPayload

internal val DefaultScreenConfigLambda19: (DepositLimitsPayload) -> ScreenConfig = { ScreenConfig.modal }
