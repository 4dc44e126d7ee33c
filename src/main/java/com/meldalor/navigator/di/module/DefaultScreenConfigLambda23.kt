package com.meldalor.navigator.di.module

import com.meldalor.email.api.ui.data.EmailPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal val DefaultScreenConfigLambda23: (EmailPayload) -> ScreenConfig = { ScreenConfig.modal }
