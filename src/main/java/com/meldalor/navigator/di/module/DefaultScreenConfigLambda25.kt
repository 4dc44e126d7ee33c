package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.solrerix.ui.password_recovery.api.PasswordRecoveryPayloadV2

internal val DefaultScreenConfigLambda25: (PasswordRecoveryPayloadV2) -> ScreenConfig = { ScreenConfig.modal }
