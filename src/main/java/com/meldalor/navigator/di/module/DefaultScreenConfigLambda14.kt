package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.settings.api.ui.data.SettingsPayload

internal val DefaultScreenConfigLambda14: (SettingsPayload) -> ScreenConfig = { ScreenConfig.primaryForward }
