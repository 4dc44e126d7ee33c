package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.visualsettings.api.VisualSettingsPayload

/**
 * Visual settings are shown as a dialog.
 */
internal val DefaultScreenConfigLambda10: (VisualSettingsPayload) -> ScreenConfig = { ScreenConfig.modalDialog }
