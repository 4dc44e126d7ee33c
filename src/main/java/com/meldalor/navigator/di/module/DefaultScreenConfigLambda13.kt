package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.signin.api.ui.data.SignInPayload

internal val DefaultScreenConfigLambda13: (SignInPayload) -> ScreenConfig = { ScreenConfig.modal }
