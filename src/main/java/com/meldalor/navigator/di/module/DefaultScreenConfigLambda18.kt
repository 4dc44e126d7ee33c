package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.payments.api.ui.data.BankSearchPayload

internal val DefaultScreenConfigLambda18: (BankSearchPayload) -> ScreenConfig = { ScreenConfig.modal }
