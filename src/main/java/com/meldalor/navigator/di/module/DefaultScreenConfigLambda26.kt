package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.passwordchange.api.ui.data.PasswordChangePayload

internal val DefaultScreenConfigLambda26: (PasswordChangePayload) -> ScreenConfig = { ScreenConfig.modal }
