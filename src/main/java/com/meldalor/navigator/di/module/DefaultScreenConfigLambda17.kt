package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.payments.api.ui.data.PaymentPayload

internal val DefaultScreenConfigLambda17: (PaymentPayload) -> ScreenConfig = { ScreenConfig.modal }
