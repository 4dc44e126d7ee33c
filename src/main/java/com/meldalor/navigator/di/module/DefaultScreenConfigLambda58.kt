/*
 * Maps any DebugSettingsPayload to ScreenConfig.modal without consulting any of the payload's
 * fields.
 */
package com.meldalor.navigator.di.module

import com.meldalor.debugsettings.api.ui.data.DebugSettingsPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal val DefaultScreenConfigLambda58: (DebugSettingsPayload) -> ScreenConfig = { ScreenConfig.modal }
