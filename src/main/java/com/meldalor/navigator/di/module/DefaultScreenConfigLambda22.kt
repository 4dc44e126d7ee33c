package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.paymentsettings.api.ui.data.DepositSettingsPayload

internal val DefaultScreenConfigLambda22: (DepositSettingsPayload) -> ScreenConfig = { ScreenConfig.modal }
