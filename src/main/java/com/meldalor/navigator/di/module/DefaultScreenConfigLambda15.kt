package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.settings.api.ui.data.MarketingSettingsPayload

internal val DefaultScreenConfigLambda15: (MarketingSettingsPayload) -> ScreenConfig = { ScreenConfig.primaryForward }
