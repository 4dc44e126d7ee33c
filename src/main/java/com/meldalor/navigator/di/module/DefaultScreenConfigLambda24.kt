package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.passwordrecovery.api.ui.data.PasswordRecoveryPayload

internal val DefaultScreenConfigLambda24: (PasswordRecoveryPayload) -> ScreenConfig = { ScreenConfig.modal }
